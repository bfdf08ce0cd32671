/*
 * Declares the review dialog's roles and its Dagger wiring. The dialog implements View, the
 * presenter reports likes and dislikes to an optional OnReviewListener, and the subcomponent
 * injects the dialog from Module.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review

import cn.velvivik.velvivik.core.dagger.scope.FragmentScope
import cn.velvivik.velvivik.data.model.User

import dagger.Provides
import dagger.Subcomponent

interface SessionReviewContract {

  interface OnReviewListener {
    fun onLike()
    fun onDislike()
  }

  interface View {
    fun dismissSelf()
  }

  interface Presenter {
    fun onStart(user: User, onReviewListener: OnReviewListener?)
    fun onLikeClicked()
    fun onDislikeClicked()
  }


  @FragmentScope
  @Subcomponent(modules = arrayOf(Module::class))
  interface Component {
    fun inject(dialog: SessionReviewDialog)
  }

  @dagger.Module
  class Module(
      private val mView: View
  ) {

    @FragmentScope
    @Provides
    fun provideView(): View {
      // Returns the instance passed to the constructor, so each dialog needs its own Module.
      return mView
    }

    @FragmentScope
    @Provides
    fun provideViewModel(): ViewModel = ViewModel()

    @FragmentScope
    @Provides
    fun providePresenter(it: SessionReviewPresenter): Presenter = it
  }
}
