/*
 * Shows a full-screen, transparent dialog with no title, telling the user that an invitation went
 * to the injected friend, whose username goes into the binding. The presenter is the only route
 * out: btn_back calls popBack, and btnCancel closes the dialog and then cancels the invitation.
 * Each onStart reads the presenter's isChangingDuration again, so the layout shows the current
 * state whenever the dialog becomes visible.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog

import android.databinding.DataBindingUtil
import android.databinding.ObservableBoolean
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import butterknife.ButterKnife
import butterknife.OnClick

import cn.velvivik.velvivik.BaseDialog
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.databinding.DialogInvitationSentBinding
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract

import javax.inject.Inject
import javax.inject.Named

/**
 * Not cancelable, so the back key and outside taps don't close it. Only btn_back and btnCancel
 * leave the dialog.
 */
class InvitationSentDialog @Inject constructor() : BaseDialog() {

  @Inject
  lateinit var mPresenter: OneToOneChatContract.Presenter
  @Inject
  @field:Named("friend")
  lateinit var mUserFriend: User
  private lateinit var mBinding: DialogInvitationSentBinding
  val isChangeDuration = ObservableBoolean()

  init {
    isCancelable = false
  }

  @OnClick(R.id.btn_back)
  fun backClicked() {
    mPresenter.popBack()
  }

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    // Window features must be requested before the dialog's content is set, so both window calls
    // come before the layout is inflated.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    //remove dialog title
    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE);

    mBinding = DataBindingUtil.inflate(inflater!!, R.layout.dialog_invitation_sent, container, false)
    // The friend is injected before the view is created, so the name is in the binding before the
    // root is returned.
    mBinding.userName = mUserFriend.username
    // Binds backClicked to btn_back inside the inflated root.
    ButterKnife.bind(this, mBinding.root)
    return mBinding.root
  }

  override fun onStart() {
    super.onStart()
    // Copying the property into a local val lets the null check smart-cast it.
    val dialog = dialog
    //safety checking
    if (dialog != null) {
      //ensure to fill entire screen
      dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
      // This runs on every start, not only on creation, so returning to the dialog picks up a
      // duration change made meanwhile.
      mBinding.isChangeDuration = mPresenter.isChangingDuration()
    }
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onViewCreated runs after onCreateView, so mBinding is already initialised here.
    mBinding.btnCancel.setOnClickListener {
      dismiss()
      mPresenter.cancelInvitation()
    }
  }
}
