/*
 * Drives the home timeline screen: it runs the timeline, rating, advice-like and watermark use
 * cases and reports their results to a HomeContract.View. Timeline pages accumulate in one shared
 * list, which a first-page reply replaces and each next-page reply extends before the whole list
 * goes to the view. Ratings and likes update the model and view locally, while server calls answer
 * through callbacks bound to the view. A notification receiver is built in the constructor but
 * listens only between registerReceiver and unRegisterReceiver, and unsubscribe cancels the four
 * use cases' work.
 */
package cn.velvivik.velvivik.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class HomePresenter implements HomeContract.Presenter {
  /**
   * Holds every timeline item loaded so far, in the order received; the view is handed this same
   * list, not a copy.
   */
  private final List<TimelineItem> timelineItems = new ArrayList<>();
  private HomeContract.View homeView;
  private GetTimeline getTimeline;
  private RateLook rateLook;
  private LikeAdvice likeAdvice;
  private WriteBitmapWithWatermark writeBitmapWithWatermark;
  private String meId;
  private BroadcastReceiver broadcastReceiver;

  HomePresenter(GetTimeline getTimeline, RateLook rateLook, LikeAdvice likeAdvice, WriteBitmapWithWatermark writeBitmapWithWatermark, HomeContract.View homeView, String meId) {
    this.getTimeline = getTimeline;
    this.rateLook = rateLook;
    this.likeAdvice = likeAdvice;
    this.writeBitmapWithWatermark = writeBitmapWithWatermark;
    this.homeView = homeView;
    this.meId = meId;

    initBroadcastReveiver();
  }

  @Override public void subscribe() {}

  @Override public void unsubscribe() {
    getTimeline.unsubscribe();
    rateLook.unsubscribe();
    likeAdvice.unsubscribe();
    writeBitmapWithWatermark.unsubscribe();
  }

  @Override
  public void rateLook(Look look, int rating) {
    RateLook.RequestValues requestValues = new RateLook.RequestValues(meId, look, rating);

    if (rateLook.shouldSendRatingRequest(requestValues)) {
      rateLook.execute(requestValues, new SubscriberContextAware<RateLook.ResponseValues>(homeView) {
        @Override
        public void onSuccess(RateLook.ResponseValues responseValues) {
          Timber.d("Rate succeeded");
        }
      });
    }

    // The look and the view are updated whether or not a request was sent and before any reply, so
    // the new rating shows at once and a failed request leaves it in place.
    look.setRatingWithTotalRating(new Rating(meId, look.getLookId(), String.valueOf(rating)));
    homeView.updateRatedLook(look);
  }

  @Override
  public void getTimelineFirstPage() {
    // The null token is all that sets this request apart from the ones getTimelineNext builds.
    final GetTimeline.RequestValues request = new GetTimeline.RequestValues(meId, null);

    getTimeline.execute(request, new SubscriberContextAware<GetTimeline.ResponseValues>(homeView) {
      @Override
      public void onFailure(Throwable e) {
        super.onFailure(e);
        homeView.displayError();
      }

      @Override
      public void onSuccess(GetTimeline.ResponseValues response) {
        // The list is cleared only once a reply arrives, so a failed refresh keeps the old items;
        // a reply without items leaves it empty and shows the error.
        timelineItems.clear();
        List<TimelineItem> items = response.getTimelineItems();
        if (items != null) {
          timelineItems.addAll(items);
          homeView.displayTimeline(timelineItems, response.getPageInfo());
        } else {
          homeView.displayError();
        }
      }
    });
  }

  @Override
  public void getTimelineNext(String nextPageToken) {
    final GetTimeline.RequestValues requestValues = new GetTimeline.RequestValues(meId, nextPageToken);
    getTimeline.execute(requestValues, new SubscriberContextAware<GetTimeline.ResponseValues>(homeView) {
      @Override
      public void onFailure(Throwable e) {
        super.onFailure(e);
        homeView.displayError();
      }

      @Override
      public void onSuccess(GetTimeline.ResponseValues responseValues) {
        // A page with no items is dropped without telling the view, leaving the list and the
        // paging state as they were.
        if (responseValues.getTimelineItems() == null) {
          return;
        }
        timelineItems.addAll(responseValues.getTimelineItems());
        homeView.appendItems(timelineItems, responseValues.getPageInfo());
      }
    });
  }

  void initBroadcastReveiver() {
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        homeView.updateViewWhenReceivedNotification();
      }
    };
  }

  @Override
  public void likeBestAdvice(final TimelineItem timelineItem) {
    // Skipping advice that is already liked keeps the local like count from being raised twice for
    // the same user.
    if (timelineItem.getBestAdvice() != null && !timelineItem.getBestAdvice().isLiked()) {
      LikeAdvice.RequestValues requestValues = new LikeAdvice.RequestValues(meId, timelineItem.getBestAdvice().getAdviceId());

      likeAdvice.execute(requestValues, new SubscriberContextAware<LikeAdvice.ResponseValues>(homeView) {
        @Override
        public void onSuccess(LikeAdvice.ResponseValues response) {
          // The count is raised by one only when the reply carries no errors; for example 4 likes
          // become 5 and the advice is marked liked.
          if (response.getErrors() == null) {
            timelineItem.getBestAdvice().setLikeCount(timelineItem.getBestAdvice().getLikeCount() + 1);
            timelineItem.getBestAdvice().setLiked(true);

            homeView.notifyUpdateAdvices(timelineItem);
          }
        }
      });
    }
  }

  @Override
  public void onNotificationsClick() {
    homeView.showNotificationsFragment();
  }

  @Override
  public boolean removeLook(Look look, List<TimelineItem> timelineItems) {
    // Searches the list passed in, not the presenter's own; i ends at the match's index, or at
    // size() when nothing matches, so the size check below removes at most one item.
    boolean looksFound = false;
    int i = 0;
    for (TimelineItem timelineItem : timelineItems) {
      if (timelineItem.getObject().equals(look)) {
        looksFound = true;
        break;
      }

      i += 1;
    }

    if (i < timelineItems.size()) {
      timelineItems.remove(i);
      looksFound = true;
    }

    return looksFound;
  }

  @Override
  public void registerReceiver() {
    // Must be called before unRegisterReceiver; Android throws if asked to unregister a receiver
    // that is not registered.
    homeView.getContext().registerReceiver(broadcastReceiver, new IntentFilter("type"));
  }

  @Override
  public void unRegisterReceiver() {
    homeView.getContext().unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void writeBitmapWithWatermark(Context context, Bitmap bitmap) {
    WriteBitmapWithWatermark.RequestValues requestValues = new WriteBitmapWithWatermark.RequestValues(context, bitmap);
    // Errors are only logged. A successful write reaches the view, as the FileProvider's Uri of the
    // file to share (a file Uri may not leave the app).
    writeBitmapWithWatermark.execute(requestValues, new Subscriber<WriteBitmapWithWatermark.ResponseValues>() {

      @Override public void onCompleted() {}

      @Override public void onError(Throwable e) {
        Timber.e(e, "Writing bitmap with watermark failed");
      }

      @Override public void onNext(WriteBitmapWithWatermark.ResponseValues responseValues) {
        // getUriForFile throws unless the app declares a FileProvider with this authority whose
        // configured paths cover the written file.
        homeView.shareLook(FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
            responseValues.getFile()));
      }
    });
  }
}
