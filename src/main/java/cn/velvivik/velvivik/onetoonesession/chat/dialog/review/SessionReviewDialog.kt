/*
 * Full-screen, transparent dialog that asks the user to like or dislike a session partner.
 * newInstance puts the user in the arguments and the listener in a field. Once the activity
 * exists, injectDependencies builds the subcomponent, starts the presenter with both, and gives
 * the shared ViewModel and the presenter to the binding so the layout drives the clicks. The
 * presenter closes the dialog through dismissSelf.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import cn.velvivik.velvivik.BaseDialog
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.databinding.DialogChatReviewBinding

import javax.inject.Inject

class SessionReviewDialog : BaseDialog(), SessionReviewContract.View {

  companion object {
    private val PARAM_USER = "PARAM_USER"
    /**
     * The user is saved as a Parcelable argument and survives recreation; the listener is only a
     * field, so a re-created instance has it as null.
     */
    fun newInstance(user: User, listener: SessionReviewContract.OnReviewListener?): SessionReviewDialog {
      val dialog = SessionReviewDialog()
      dialog.mReviewListener = listener
      val bundle = Bundle()
      bundle.putParcelable(PARAM_USER, user)
      dialog.arguments = bundle
      return dialog
    }
  }

  @Inject
  lateinit var mViewModel: ViewModel
  @Inject
  lateinit var mPresenter: SessionReviewContract.Presenter
  private var mReviewListener: SessionReviewContract.OnReviewListener? = null
  private lateinit var mBinding: DialogChatReviewBinding

  /**
   * Must run after onCreateView because it writes to mBinding; onActivityCreated follows
   * onCreateView in the fragment lifecycle.
   */
  private fun injectDependencies() {
    (activity.application as VelviVikApp)
        .component()
        .plus(SessionReviewContract.Module(this))
        .inject(this)

    val user = arguments.getParcelable<User>(PARAM_USER)
    mPresenter.onStart(user, mReviewListener)
    mBinding.viewModel = mViewModel
    mBinding.presenter = mPresenter
    // Back pops the activity's back stack rather than calling dismiss on this dialog.
    mBinding.btnBack.setOnClickListener { activity.supportFragmentManager.popBackStack() }
  }

  override fun dismissSelf() {
    // Dismissing with state loss allowed avoids the exception a plain dismiss throws after the
    // activity has saved its state.
    dismissAllowingStateLoss()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    injectDependencies()
  }

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Window features must be requested before content is set, hence before inflation.
    dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    //remove dialog title
    dialog.window.requestFeature(Window.FEATURE_NO_TITLE);

    mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_chat_review, container, false);
    return mBinding.root;
  }

  override fun onStart() {
    super.onStart();
    // The local val allows a smart cast after the null check.
    val dialog = dialog;
    //safety checking
    if (dialog != null) {
      //ensure to fill entire screen
      dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
  }
}
