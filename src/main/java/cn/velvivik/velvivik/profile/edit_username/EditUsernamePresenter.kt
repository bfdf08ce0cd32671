/*
 * Validates usernames for the edit dialog and saves them through the UpdateUsername use case.
 * Input is checked locally against the length bounds and regex in Constant before any request is
 * made; only names passing both reach IsUsernameTaken or UpdateUsername. Results arrive in
 * SubscriberContextAware callbacks, which turn each outcome into one view call.
 */
package cn.velvivik.velvivik.profile.edit_username

import cn.velvivik.velvivik.Constant
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.network.SubscriberContextAware
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername

class EditUsernamePresenter(var view: EditUsernameContract.View,
                            var isUsernameTaken: IsUsernameTaken,
                            var updateUsername: UpdateUsername,
                            var credentialRepository: CredentialRepository): EditUsernameContract.Presenter {
    override fun subscribe() {
        // No op
    }

    override fun unsubscribe() {
        isUsernameTaken.unsubscribe()
        updateUsername.unsubscribe()
    }

    override fun checkUsername(username: String) {
        // Length is tested before the pattern, so a name that is too long reports the size message
        // even if its characters are also invalid.
        if(username.length < Constant.MIN_USERNAME_LENGTH || username.length > Constant.MAX_USERNAME_LENGTH) {
            view.setMinSizeUsername()
        } else if (!username.matches(Regex(Constant.USERNAME_REGEX))) {
            view.setUnsupportedUsername()
        } else {
            // Failures of this request fall to SubscriberContextAware's own handling, since only
            // onSuccess is overridden here.
            isUsernameTaken.execute(IsUsernameTaken.RequestValues(username),
                    object : SubscriberContextAware<IsUsernameTaken.ResponseValues>(view) {
                        override fun onSuccess(responseValues: IsUsernameTaken.ResponseValues) {
                            // A non-null errors field wins over isUsernameTaken, so a response
                            // carrying errors is never reported as taken or available.
                            if (responseValues.errors != null)
                                view.setCommonUsernameError()
                            else {
                                if (responseValues.isUsernameTaken)
                                    view.setUsernameTaken()
                                else
                                    view.setUsernameAvailable()
                            }
                        }
                    })
        }
    }

    override fun updateUsername(userId: String, username: String) {
        // Unlike checkUsername, both length and pattern failures report the unsupported-name
        // message here.
        if(username.length < Constant.MIN_USERNAME_LENGTH || username.length > Constant.MAX_USERNAME_LENGTH || !username.matches(Regex(Constant.USERNAME_REGEX))) {
            view.setUnsupportedUsername()
        } else {
            updateUsername.execute(UpdateUsername.RequestValues(userId, username),
                    object : SubscriberContextAware<UpdateUsername.ResponseValues>(view) {
                        override fun onSuccess(responseValues: UpdateUsername.ResponseValues) {
                            // The name returned in the response, not the typed one, is stored and
                            // passed to the profile screen; a null name is reported as a common
                            // error and the dialog stays open.
                            responseValues.username.let {
                                when {
                                    it != null -> {
                                        credentialRepository.storeUsername(it)
                                        view.dismissDialog()
                                        view.updateUsernameText(it)
                                    }
                                    else -> view.setCommonUsernameError()
                                }
                            }
                        }

                        override fun onFailure(t: Throwable) {
                            view.setCommonUsernameError()
                        }
                    })
        }
    }
}
