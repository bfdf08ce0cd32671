// Stand-in for Answers (com.crashlytics.android.answers, not served): a piece of content rated.
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }

    public RatingEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }

    @Override
    String name() {
        return "Rating";
    }
}
