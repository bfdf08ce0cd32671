/*
 * Posts new advice typed into the form: addAdvice ignores empty text, shows loading,
 * percent-encodes the text and runs the PostAdvice use case, then clears the form with the created
 * advice or shows an error. The presenter registers itself with the view when constructed, and
 * unsubscribe cancels a pending post.
 */
package cn.velvivik.velvivik.look.detail;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.util.AndroidUtil;

class LookAdviceFormPresenter implements LookAdviceFormContract.Presenter {

    private final LookAdviceFormContract.View view;
    private final AndroidUtil androidUtil;
    private final PostAdvice postAdvice;
    private Tracker tracker;

    LookAdviceFormPresenter(LookAdviceFormContract.View view, AndroidUtil androidUtil, PostAdvice postAdvice) {
        this.view = view;
        this.androidUtil = androidUtil;
        this.postAdvice = postAdvice;

        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        postAdvice.unsubscribe();
    }

    @Override
    public void addAdvice(String lookId, String replyUserId, String text) {

        if (!androidUtil.isEmpty(text)) {
            view.setLoading();

            // '%', '+' and spaces are sent percent-encoded, so that the readers' URL decoding gives
            // the text back as typed; @mentions and #hashtags stay as they are
            String url_text = text.replace("%", "%25").replace("+", "%2B").replaceAll(" ", "%20");

            PostAdvice.RequestValues requestValues = new PostAdvice.RequestValues(lookId, replyUserId, url_text);
            postAdvice.execute(requestValues, new SubscriberContextAware<PostAdvice.ResponseValues>(view) {
                @Override
                public void onFailure(Throwable e) {
                    // The base failure handling runs first, then the form shows its error state.
                    super.onFailure(e);
                    LookAdviceFormPresenter.this.view.showError();
                }

                @Override
                public void onSuccess(PostAdvice.ResponseValues response) {
                    Advice advice = response.getAdvice();
                    // A success response without an advice is still shown as an error.
                    if (advice != null) {
                        LookAdviceFormPresenter.this.view.clearAdviceForm(advice);
                    } else {
                        LookAdviceFormPresenter.this.view.showError();
                    }
                    // Logs one mention event per user in the advice's mention list, only when a
                    // tracker has been set.
                    if (advice != null && advice.getMentions() != null && tracker != null) {
                        for (int i = 0; i < advice.getMentions().size(); i++) {
                            tracker.logMentionUsername("ADVICE");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }
}
