/*
 * Stores the listener given to onStart and fills the shared ViewModel with the user. Each like or
 * dislike first dismisses the view, then tells the listener, if there is one.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review

import cn.velvivik.velvivik.data.model.User

import javax.inject.Inject

class SessionReviewPresenter
@Inject constructor() : SessionReviewContract.Presenter {

  @Inject
  lateinit var mViewModel : ViewModel
  @Inject
  lateinit var mView: SessionReviewContract.View
  private var mReviewListener : SessionReviewContract.OnReviewListener? = null

  override fun onDislikeClicked() {
    mView.dismissSelf()
    // With a null listener the click only closes the dialog.
    mReviewListener?.onDislike()
  }

  override fun onLikeClicked() {
    mView.dismissSelf()
    mReviewListener?.onLike()
  }

  override fun onStart(user: User, onReviewListener: SessionReviewContract.OnReviewListener?) {
    mViewModel.setUserInfo(user)
    mReviewListener = onReviewListener
  }
}
