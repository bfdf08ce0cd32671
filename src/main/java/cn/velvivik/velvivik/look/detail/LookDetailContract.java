/*
 * Defines the contract between the look detail screen and its presenter. The View side also
 * receives hashtag and username taps through the HashtagTextView listener interfaces. The advice
 * form calls back into this View to add a posted advice and to show or clear username suggestions.
 */
package cn.velvivik.velvivik.look.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.widget.HashtagTextView;

import java.util.List;

public interface LookDetailContract {

  interface View extends BaseView<Presenter>, HashtagTextView.HashtagListener,
      HashtagTextView.UsernameListener {

    void addAdvice(Advice advice);

    void addRepliedUsernameToAdviceTextBox(String replyUsername);

    void checkShouldScrollDown();

    /**
     * The advice form calls this whenever its text no longer ends in a mention being typed.
     */
    void clearAutocompleUsernames();

    void closeLook();

    void copyAdvice(Advice advice);

    void deleteLook();

    void displayProfile(String profileId);

    Activity getActivity();

    void loaded();

    void notifyUpdateAdvices(Advice advice);

    void onDeleteLookError();

    void onShareClick(String photoUrl, Bitmap bitmap);

    void onUserInfoClick();

    void setAdviceList(List<Advice> listOfItems, PageInfo pageInfo);

    void shareLook(Uri uri);

    /**
     * The argument is the partial username that is being typed, with the mention prefix already
     * removed.
     */
    void showAutocompleteUsernames(String username);

    void showBadgesPage();

    void showReportAdviceDialog(Advice advice);

    void showStylistLevelsPage();

    void updateAdviceText(String text);

    void updateLookDetail(User user, Look look);

    void updateLookRating(int rating);

    void writeAdvice();
  }

  interface Presenter extends BasePresenter {

    void addAdvice(Advice advice);

    void deleteLook(String lookId);

    /**
     * The cursor selects which page of advices is fetched together with the look.
     */
    void fetchLookDetail(String lookId, String userId, String cursor);

    /**
     * Loads the page after the given cursor, for endless scrolling of the advice list.
     */
    void getAdvicePaginatedNext(String currentUserId, String lookId, String cursor);

    void likeAdvice(Advice advice);

    void rateLook(Look look, int rating);

    void writeBitmapWithWatermark(Context context, Bitmap originalBitmap);

  }
}
