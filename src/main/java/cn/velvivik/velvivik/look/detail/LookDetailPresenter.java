/*
 * Drives the look detail screen by turning each load request or user action into a use-case call
 * and reporting the outcome back to the view. The presenter keeps its own adviceList:
 * fetchLookDetail replaces it, getAdvicePaginatedNext appends to it, and addAdvice prepends to it.
 * Every update hands that same list to view.setAdviceList. Network callbacks go through
 * SubscriberContextAware bound to the view, while the watermark write uses a plain Subscriber that
 * only logs failures. unsubscribe calls unsubscribe on the rating, like, detail, watermark and
 * delete use cases.
 */
package cn.velvivik.velvivik.look.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

class LookDetailPresenter implements LookDetailContract.Presenter {

    private final RateLook rateLook;
    private final LookDetailContract.View view;
    /**
     * The signed-in user's id, sent with every like and rate request.
     */
    private final String meId;
    private final LikeAdvice likeAdvice;
    private final GetLookDetail getLook;
    private final GetAdvicePaginated getAdvicePaginated;
    private final WriteBitmapWithWatermark writeBitmapWithWatermark;
    private final DeleteLook deleteLook;
    /**
     * Starts empty and is mutated in place or replaced. The presenter passes this same list object
     * to the view on every update.
     */
    private List<Advice> adviceList = new ArrayList<>();

    LookDetailPresenter(RateLook rateLook, LookDetailContract.View view, String meId,
                        LikeAdvice likeAdvice, GetLookDetail getLook,
                        GetAdvicePaginated getAdvicePaginated,
                        DeleteLook deleteLook,
                        WriteBitmapWithWatermark writeBitmapWithWatermark) {
        this.rateLook = rateLook;
        this.view = view;
        this.meId = meId;
        this.likeAdvice = likeAdvice;
        this.getLook = getLook;
        this.getAdvicePaginated = getAdvicePaginated;
        this.deleteLook = deleteLook;
        this.writeBitmapWithWatermark = writeBitmapWithWatermark;
    }

    /**
     * Nothing starts here; loading begins only when fetchLookDetail is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        rateLook.unsubscribe();
        likeAdvice.unsubscribe();
        getLook.unsubscribe();
        writeBitmapWithWatermark.unsubscribe();
        deleteLook.unsubscribe();
    }

    @Override
    public void addAdvice(Advice advice) {
        // New advice is inserted at index 0 so it is listed first. The page info is null because
        // no page was fetched for this change.
        adviceList.add(0, advice);
        view.setAdviceList(adviceList, null);
    }

    @Override
    public void deleteLook(String lookId) {
        DeleteLook.RequestValues requestValues = new DeleteLook.RequestValues(lookId);
        deleteLook.execute(requestValues, new SubscriberContextAware<DeleteLook.ResponseValues>(view) {
            @Override
            public void onSuccess(DeleteLook.ResponseValues response) {
                // A response that carries errors is handled like a failed request, so
                // view.deleteLook runs only when there are no errors.
                if (response.getErrors() != null) {
                    view.onDeleteLookError();
                    return;
                }
                view.deleteLook();
            }

            @Override
            public void onFailure(Throwable e) {
                // super.onFailure runs first so that the shared failure handling still happens
                // before the view shows its delete error.
                super.onFailure(e);
                view.onDeleteLookError();
            }
        });
    }

    @Override
    public void fetchLookDetail(String lookId, String userId, String headerAuthToken) {
        GetLookDetail.RequestValues detailRequestValues = new GetLookDetail.RequestValues(lookId, userId, headerAuthToken);
        getLook.execute(detailRequestValues, new SubscriberContextAware<GetLookDetail.ResponseValues>(view) {
            @Override
            public void onSuccess(GetLookDetail.ResponseValues response) {
                // loaded() is called before the null checks, so the view leaves its loading state
                // even when the screen is then closed.
                view.loaded();

                User user = response.getUser();
                Look look = response.getLook();
                List<Advice> adviceList = response.getAdviceList();
                // If the response lacks either the user or the look, the screen is closed instead
                // of showing partial detail.
                if (user == null || look == null) {
                    view.closeLook();
                    return;
                }

                view.updateLookDetail(user, look);

                // Absent or empty advice keeps the current list and skips setAdviceList. For
                // example, a look with no advice leads only to updateLookDetail.
                if (adviceList == null || adviceList.isEmpty()) return;
                // Replaces the list instead of appending to it, so a reload starts again from the
                // first page.
                LookDetailPresenter.this.adviceList = adviceList;
                view.setAdviceList(LookDetailPresenter.this.adviceList, response.getAdvicePageInfo());
            }
        });
    }

    @Override
    public void getAdvicePaginatedNext(String lookId, String authorId, String authToken) {
        GetAdvicePaginated.RequestValues values = new GetAdvicePaginated.RequestValues(lookId, authorId, authToken);
        getAdvicePaginated.execute(values, new SubscriberContextAware<GetAdvicePaginated.ResponseValues>(view) {
            @Override
            public void onSuccess(GetAdvicePaginated.ResponseValues responseValues) {
                List<Advice> adviceList = responseValues.getAdviceList();
                PageInfo pageInfo = responseValues.getPageInfo();
                // An empty page or missing page info leaves the list unchanged, and the view gets
                // no update.
                if (adviceList.isEmpty() || pageInfo == null) return;

                // Appends after the items already held. For example, 10 shown plus a page of 10
                // gives the view 20 items in the same list object.
                LookDetailPresenter.this.adviceList.addAll(adviceList);
                view.setAdviceList(LookDetailPresenter.this.adviceList, pageInfo);
            }
        });
    }

    @Override
    public void likeAdvice(final Advice advice) {
        // Advice the user has already liked is ignored, so no second like request is sent from
        // here.
        if (advice.isLiked()) return;
        final LikeAdvice.RequestValues requestValues = new LikeAdvice.RequestValues(meId, advice.getAdviceId());
        likeAdvice.execute(requestValues, new SubscriberContextAware<LikeAdvice.ResponseValues>(view) {
            @Override
            public void onSuccess(LikeAdvice.ResponseValues response) {
                if (response.getErrors() != null) return;
                // The count is raised locally only after the response has no errors. For example,
                // 4 likes becomes 5 and the advice is marked liked before notifyUpdateAdvices
                // redraws it.
                advice.setLikeCount(advice.getLikeCount() + 1);
                advice.setLiked(true);
                view.notifyUpdateAdvices(advice);
            }
        });
    }

    @Override
    public void rateLook(Look look, int stars) {
        RateLook.RequestValues requestValues = new RateLook.RequestValues(meId, look, stars);

        // RateLook decides whether this rating needs a request at all. If it does not, nothing is
        // sent and no callback runs.
        boolean shouldAllowRating = rateLook.shouldSendRatingRequest(requestValues);
        if (!shouldAllowRating) return;

        rateLook.execute(requestValues, new SubscriberContextAware<RateLook.ResponseValues>(view) {
            @Override
            public void onSuccess(RateLook.ResponseValues response) {
                // Success is only logged; the view's rating display is not changed here.
                Timber.d("Rate succeeded");
            }
        });
    }

    @Override
    public void writeBitmapWithWatermark(Context context, Bitmap bitmap) {
        WriteBitmapWithWatermark.RequestValues requestValues =
                new WriteBitmapWithWatermark.RequestValues(context, bitmap);
        // A failure is only logged, so the user sees neither a share action nor an error.
        writeBitmapWithWatermark.execute(requestValues, new Subscriber<WriteBitmapWithWatermark.ResponseValues>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Writing bitmap with watermark failed");
            }

            @Override
            public void onNext(WriteBitmapWithWatermark.ResponseValues response) {
                // The written file is wrapped in a file Uri and passed to the view to share.
                Uri uri = Uri.fromFile(response.getFile());
                view.shareLook(uri);
            }
        });
    }
}
