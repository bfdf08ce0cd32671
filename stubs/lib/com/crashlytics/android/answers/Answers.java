// Stand-in for Answers (com.crashlytics.android.answers, not served; an analytics service):
// accepts each event and writes it to the log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    private void log(AnswersEvent<?> event) {
        Log.i("Answers", event.toString());
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logRating(RatingEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }
}
