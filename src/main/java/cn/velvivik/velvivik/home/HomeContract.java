/*
 * Defines the two halves of the home timeline screen. The View renders timeline pages, rating
 * results, advice screens, sharing and the notification bell, and it also handles cancelled
 * pending looks. The Presenter loads pages by cursor, rates looks, likes best advice, watermarks
 * share images and pairs a receiver registration with its removal.
 */
package cn.velvivik.velvivik.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.look.creation.LookCreationPendingView;

import java.util.List;

interface HomeContract {

    interface View extends BaseView<Presenter>, LookCreationPendingView.CancelLookCreationListener {

        void displayProfile(String userId);

        void displayTimeline(List<TimelineItem> items, PageInfo pageInfo);

        /**
         * The HomeFragment implementation passes this list to the adapter's setItems, as
         * displayTimeline does, but it does not re-add pending looks or touch the loader and error
         * views.
         */
        void appendItems(List<TimelineItem> items, PageInfo pageInfo);

        void updateRatedLook(Look look);

        void displayError();

        void onShareClick(String shareUrl, Bitmap bitmap);

        void openAdvice(Look look);

        void writeAdvice(Look look);

        Activity getActivity();

        void shareLook(Uri uri);

        void showFragmentWithBackStack(Fragment fragment, String tag);

        void showRatingBar(android.view.View itemView, Look object);

        void displayRateView(int rating, Look object);

        void updateLook(Look look, Advice newAdvice);

        void notifyUpdateAdvices(TimelineItem job);

        void updateViewWhenReceivedNotification();

        void showNotificationsFragment();

    }

    interface Presenter extends BasePresenter {

        void getTimelineFirstPage();

        /**
         * HomeFragment passes the end cursor of the last PageInfo it received, and only when that
         * PageInfo reports a next page.
         */
        void getTimelineNext(String nextPageCursor);

        void rateLook(Look object, int rating);

        void likeBestAdvice(TimelineItem job);

        void writeBitmapWithWatermark(Context context, Bitmap bitmap);

        void onNotificationsClick();

        /**
         * HomeFragment calls this in onResume and calls unRegisterReceiver in onPause, so each
         * registration is undone before the next one.
         */
        void registerReceiver();

        void unRegisterReceiver();

        /**
         * HomeFragment passes the adapter's own item list and redraws only when this returns true,
         * so removal has to happen in that list itself.
         */
        boolean removeLook(Look look, List<TimelineItem> items);

    }

}
