// Stand-in for Answers (com.crashlytics.android.answers, not served): a sign-up and how it went.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {
    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }

    @Override
    String name() {
        return "SignUp";
    }
}
