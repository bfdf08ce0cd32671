// Stand-in for Answers (com.crashlytics.android.answers, not served): a piece of content viewed.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }

    public ContentViewEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ContentViewEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    @Override
    String name() {
        return "ContentView";
    }
}
