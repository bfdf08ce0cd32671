/*
 * Posts advice from a form. addAdvice checks the text, shows loading, URL-encodes the text and
 * sends it. It then tells the view either to clear the form with the new advice or to show an
 * error. The constructor registers this presenter with its view.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.util.AndroidUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

class ImmediateLookAdviceFormPresenter implements ImmediateLookAdviceFormContract.Presenter {
  private final ImmediateLookAdviceFormContract.View view;
  private final PostAdvice postAdvice;
  private final AndroidUtil androidUtil;

  ImmediateLookAdviceFormPresenter(ImmediateLookAdviceFormContract.View view,
      AndroidUtil androidUtil,
      PostAdvice postAdvice) {
    this.view = view;
    this.androidUtil = androidUtil;
    this.postAdvice = postAdvice;

    view.setPresenter(this);
  }

  @Override public void addAdvice(String lookId, String meId, String text) {
    // Empty text does nothing at all, not even the loading state.
    if (!androidUtil.isEmpty(text)) {
      view.setLoading();
      try {
        // Encoding turns "a b" into "a+b". If encoding fails, the error is logged and the original
        // text is sent unchanged.
        text = URLEncoder.encode(text, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        Timber.e(e, "Cannot encode text %s", text);
      }
      PostAdvice.RequestValues requestValues = new PostAdvice.RequestValues(lookId, meId, text);
      postAdvice.execute(requestValues,
          new SubscriberContextAware<PostAdvice.ResponseValues>(view) {
            @Override public void onSuccess(PostAdvice.ResponseValues value) {
              Advice advice = value.getAdvice();
              if (advice != null) {
                view.clearAdviceForm(advice);
              } else {
                view.showError();
              }
            }

            @Override public void onFailure(Throwable throwable) {
              super.onFailure(throwable);
              view.showError();
            }
          });
    }
  }

  @Override public void subscribe() {

  }

  @Override public void unsubscribe() {
    // Cancels a post that is still pending.
    postAdvice.unsubscribe();
  }
}
