// Stand-in for Answers (com.crashlytics.android.answers, not served): a piece of content shared.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }

    public ShareEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    @Override
    String name() {
        return "Share";
    }
}
