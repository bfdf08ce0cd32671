/*
 * Drives the advice list screen. getLookImmediateAdvice fetches a look, and bindView turns its
 * vote lists into counts, a percentage and an arc angle for the view. getAdvicePaginatedNext loads
 * further pages of advice and appends them to a list kept here. likeAdvice records a like and
 * updates the advice in place. Results reach the view through callbacks, and in this class only
 * getLookImmediateAdvice sets the look that bindView reads.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.ImmediateAdvice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import java.util.ArrayList;
import java.util.List;

public class ImmediateAdviceListPresenter implements ImmediateAdviceListContract.Presenter {
  private final GetImmediateLookResult getImmediateLookResult;
  private final LikeAdvice likeAdvice;
  private final String meId;
  private final GetAdvicePaginated getAdvicePaginated;
  private ImmediateAdviceListContract.View view;

  /**
   * Grows with every non-empty page, and nothing in this class removes entries, so the view is
   * always handed the full list loaded so far.
   */
  private List<Advice> adviceList = new ArrayList<>();
  private Look look;

  public ImmediateAdviceListPresenter(ImmediateAdviceListContract.View view,
      GetAdvicePaginated getAdvicePaginated,
      GetImmediateLookResult getImmediateLookResult,
      LikeAdvice likeAdvice,
      String meId) {
    this.view = view;
    this.getAdvicePaginated = getAdvicePaginated;
    this.getImmediateLookResult = getImmediateLookResult;
    this.likeAdvice = likeAdvice;
    this.meId = meId;
  }

  @Override public void bindView() {
    ImmediateAdvice immediateAdvice = look.getImmediateAdvice();
    // Both voter lists must be non-null, or nothing is bound.
    if (immediateAdvice != null && immediateAdvice.getNegativeVoters() != null &&
        immediateAdvice.getPositiveVoters() != null) {
      int like = immediateAdvice.getPositiveVoters().size();
      int dislike = immediateAdvice.getNegativeVoters().size();

      // The zero check avoids dividing by zero when nobody voted. With 3 likes and 1 dislike the
      // share is 75 and the angle 135 degrees. With 2 likes out of 3 the share is about 66.67,
      // passed on as 66 because the cast truncates.
      float percentage = like + dislike == 0 ? 0f : (float) like / (like + dislike) * 100;
      // Maps the like share onto a half circle: 0 percent gives 0 degrees and 100 percent gives
      // 180.
      float degrees = 180f * percentage / 100f;

      view.bindCounter(dislike, like, (int) percentage, degrees);

      view.bindVoters(immediateAdvice.getNegativeVoters(), immediateAdvice.getPositiveVoters());
    }
  }

  @Override
  public void getAdvicePaginatedNext(String lookId, String lastAdviceId, String meId) {
    // Uses the meId argument, not the field, so the caller chooses which user the request is made
    // for.
    GetAdvicePaginated.RequestValues requestValues =
        new GetAdvicePaginated.RequestValues(lookId, lastAdviceId, meId);
    getAdvicePaginated.execute(requestValues,
        new SubscriberContextAware<GetAdvicePaginated.ResponseValues>(view) {
          @Override public void onSuccess(GetAdvicePaginated.ResponseValues value) {
            final List<Advice> adviceList = value.getAdviceList();
            final PageInfo pageInfo = value.getPageInfo();

            // An empty page or a missing page info leaves the list untouched; only loaded() is
            // called.
            if (adviceList.isEmpty() || pageInfo == null) {
              view.loaded();
              return;
            }

            // The same list instance is passed each time, so the view gets the whole accumulated
            // list rather than just the new page.
            ImmediateAdviceListPresenter.this.adviceList.addAll(adviceList);
            ImmediateAdviceListPresenter.this.view.setAdviceList(
                ImmediateAdviceListPresenter.this.adviceList, pageInfo);
            view.loaded();
          }
        });
  }

  @Override public void subscribe() {

  }

  @Override public void unsubscribe() {
    // Only the pagination request is cancelled here; look and like requests are not.
    getAdvicePaginated.unsubscribe();
  }

  @Override public Look getLook() {
    return look;
  }

  @Override public void getLookImmediateAdvice(String lookId) {
    getImmediateLookResult.execute(new GetImmediateLookResult.RequestValues(lookId),
        new SubscriberContextAware<GetImmediateLookResult.ResponseValues>(view) {
          @Override public void onSuccess(
              GetImmediateLookResult.ResponseValues value) {
            // loaded is called before the branch, so the loading state ends whether the result is
            // shown or closed.
            view.loaded();
            if (value.getErrors() != null && !value.getErrors().isEmpty()) {
              // Any returned error closes the result and leaves the stored look unchanged.
              view.closeAdviceResult();
            } else {
              look = value.getLook();
              bindView();
            }
          }

          @Override public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
            // The loading state still ends after the base failure handling.
            view.loaded();
          }
        });
  }

  @Override public void likeAdvice(final Advice advice) {
    // An advice already marked liked sends no request, so repeated taps do not raise the count.
    if (!advice.isLiked()) {
      LikeAdvice.RequestValues requestValues =
          new LikeAdvice.RequestValues(meId, advice.getAdviceId());
      likeAdvice.execute(requestValues,
          new SubscriberContextAware<LikeAdvice.ResponseValues>(view) {
            @Override
            public void onSuccess(LikeAdvice.ResponseValues value) {
              // Only a response with no error list changes the advice. A count of 4 becomes 5, and
              // the advice is marked liked before the view is told to refresh it.
              if (value.getErrors() == null) {
                advice.setLikeCount(advice.getLikeCount() + 1);
                advice.setLiked(true);
                view.notifyUpdateAdvices(advice);
              }
            }
          });
    }
  }
}
