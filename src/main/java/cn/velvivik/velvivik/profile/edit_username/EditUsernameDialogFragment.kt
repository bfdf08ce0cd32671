/*
 * Shows a dialog where the user edits their username, checks it as they type and saves it on OK.
 * The companion's newInstance stores the profile view, the two use cases and the credential
 * repository in shared static fields, and onCreateView builds the presenter from them, so
 * newInstance must run before the dialog is shown. Each text change goes to the presenter's
 * checkUsername, whose answer comes back as one of the set* callbacks that recolor a single status
 * label. A successful save closes the dialog and hands the new name to the profile screen.
 */
package cn.velvivik.velvivik.profile.edit_username

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.res.ResourcesCompat
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.profile.ProfileContract
import cn.velvivik.velvivik.util.KeyboardManager
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername
import cn.velvivik.velvivik.widget.text.ClearableEditText

class EditUsernameDialogFragment : DialogFragment(), EditUsernameContract.View, ClearableEditText.TextChangedListener {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No op
    }

    /**
     * Every edit, including clearing the field, triggers a fresh check; toString() on a null
     * Editable yields the text "null", which is then validated like typed input.
     */
    override fun afterTextChanged(s: Editable?) {
        presenter.checkUsername(s.toString())
    }

    override fun disconnect() {
        // No op
    }

    override fun isFinishing(): Boolean {
        return false
    }

    /**
     * Assigned in onCreateView, or replaced through setPresenter; reading it before either throws
     * because it is lateinit.
     */
    lateinit var presenter: EditUsernamePresenter

    override fun setMinSizeUsername() {
        setMessageAndColor(R.string.walkthrough_size_error, ResourcesCompat.getColor(resources, R.color.error_color, null))
    }

    override fun setUnsupportedUsername() {
        setMessageAndColor(R.string.walkthrough_username_unsupported, ResourcesCompat.getColor(resources, R.color.error_color, null))
    }

    override fun setUsernameTaken() {
        setMessageAndColor(R.string.walkthrough_username_taken, ResourcesCompat.getColor(resources, R.color.error_color, null))
    }

    override fun setUsernameAvailable() {
        setMessageAndColor(R.string.walkthrough_username_available, ResourcesCompat.getColor(resources, R.color.success_color, null))
    }

    override fun setCommonUsernameError() {
        setMessageAndColor(R.string.walkthrough_common_error, ResourcesCompat.getColor(resources, R.color.error_color, null))
    }

    override fun dismissDialog() {
        this.dismiss()
    }

    override fun updateUsernameText(username: String) {
        parentView.displayUsername(username)
    }

    /**
     * All five status callbacks end here, so the label shows only the latest result and stays
     * visible once any result arrives; errorId is a string resource and color an already resolved
     * color value.
     */
    private fun setMessageAndColor(errorId: Int, color: Int) {
        tvUsernameAvailability.text = getString(errorId)
        tvUsernameAvailability.setTextColor(color)
        tvUsernameAvailability.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme for the no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt by the system, the dialog would find newInstance's dependencies unset (after the
        // process was killed) or tied to the profile screen it replaced, so it closes instead.
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
            return null
        }
        val dialogView = inflater!!.inflate(R.layout.dialog_edit_username, container)

        // Built from the companion fields, so it replaces any presenter passed in through
        // setPresenter before the view was created.
        presenter = EditUsernamePresenter(this, isUsernameTaken, updateUsername, credentialRepository)

        edtUsername = dialogView.findViewById(R.id.edt_username) as ClearableEditText
        tvCancel = dialogView.findViewById(R.id.tv_cancel) as TextView
        tvOK = dialogView.findViewById(R.id.tv_ok) as TextView
        tvUsernameAvailability = dialogView.findViewById(R.id.tv_username_availability) as TextView

        tvCancel.setOnClickListener {
            dismiss()
        }

        // The presenter checks the name again before saving, so pressing OK with an invalid name
        // only updates the status label.
        tvOK.setOnClickListener {
            val username = edtUsername.getText()
            presenter.updateUsername(credentialRepository.userId, username!!)
        }

        edtUsername.addTextChangedListener(this)
        edtUsername.requestFocus()
        KeyboardManager.showSoftKeyboard(edtUsername, context)

        // The field starts with the stored name, so the user edits it rather than retyping it.
        val currentUsername = credentialRepository.getUsername()
        edtUsername.setText(currentUsername)

        return dialogView
    }

    override fun setPresenter(presenter: EditUsernameContract.Presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = presenter as EditUsernamePresenter
    }

    lateinit var edtUsername: ClearableEditText
    lateinit var tvUsernameAvailability: TextView
    internal lateinit var tvCancel: TextView
    internal lateinit var tvOK: TextView

    companion object {
        /**
         * Companion fields are shared by every instance and overwritten by each newInstance call,
         * so the most recent caller's dependencies are the ones used.
         */
        lateinit var parentView: ProfileContract.View
        internal lateinit var isUsernameTaken: IsUsernameTaken
        internal lateinit var updateUsername: UpdateUsername
        lateinit var credentialRepository: CredentialRepository

        fun newInstance(parentView: ProfileContract.View,
                        isUsernameTaken: IsUsernameTaken,
                        updateUsername: UpdateUsername,
                        credentialRepository: CredentialRepository): EditUsernameDialogFragment {
            this.parentView = parentView
            this.isUsernameTaken = isUsernameTaken
            this.updateUsername = updateUsername
            this.credentialRepository = credentialRepository
            return EditUsernameDialogFragment()
        }
    }
}
