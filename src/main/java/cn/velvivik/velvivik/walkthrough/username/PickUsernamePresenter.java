/*
 * Carries out the username step's logic for PickUsernameFragment. It runs the use cases and turns
 * each result into exactly one view callback. Usernames are checked locally for length and pattern
 * first, and only a name that passes both is sent to the availability check. A new picture is
 * compressed first, then uploaded from its temporary file path, and every outcome of that chain
 * ends with setNewUserPic or setPicLoaded. A saved username is written to the credential store
 * before the view is told to move on. unsubscribe must be called to cancel any use case still
 * running.
 */
package cn.velvivik.velvivik.walkthrough.username;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;

class PickUsernamePresenter implements PickUsernameContract.Presenter {
    private final IsUsernameTaken isUsernameTaken;
    private final UpdateUsername updateUsername;
    private final CompressImage compressImage;
    private final UpdateUserPic updateUserPic;
    private final RefreshSession refreshSession;
    private final CredentialRepository credentialRepository;
    private final GetMe getMe;
    /**
     * The only link back to the screen; each subscriber is also given this view when it is
     * created.
     */
    private final PickUsernameContract.View view;

    PickUsernamePresenter(IsUsernameTaken isUsernameTaken,
                          UpdateUsername updateUsername,
                          CompressImage compressImage,
                          UpdateUserPic updateUserPic,
                          RefreshSession refreshSession,
                          CredentialRepository credentialRepository,
                          GetMe getMe,
                          PickUsernameContract.View view) {
        this.isUsernameTaken = isUsernameTaken;
        this.updateUsername = updateUsername;
        this.compressImage = compressImage;
        this.updateUserPic = updateUserPic;
        this.refreshSession = refreshSession;
        this.credentialRepository = credentialRepository;
        this.getMe = getMe;
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    /**
     * Cancels all six use cases, so callbacks still pending when the screen goes away are dropped
     * here.
     */
    @Override
    public void unsubscribe() {
        isUsernameTaken.unsubscribe();
        updateUsername.unsubscribe();
        compressImage.unsubscribe();
        updateUserPic.unsubscribe();
        refreshSession.unsubscribe();
        getMe.unsubscribe();
    }

    /**
     * Sends a null request. If the current user has no profile media URL, the view is left as it
     * is.
     */
    private void getMe() {
        getMe.execute(null, new SubscriberContextAware<User>(this.view) {
            @Override
            public void onSuccess(User me) {
                final String userPic = me.getProfileMediaUrl();

                if (userPic != null)
                    view.setNewUserPic(userPic);
            }
        });
    }

    @Override
    public void checkUserPic(String userPic) {
        if (userPic != null)
            this.view.setNewUserPic(userPic);
        else
            getMe();
    }


    @Override
    public void checkUsername(String username) {
        // The length test comes first, so a name that is too long is reported as a size error even
        // if it also breaks the pattern. A null username fails both tests and ends in
        // setUnsupportedUsername.
        if (username != null && (username.length() < Constant.MIN_USERNAME_LENGTH || username.length() > Constant.MAX_USERNAME_LENGTH)) {
            this.view.setMinSizeUsername();
        } else if (username != null && username.matches(Constant.USERNAME_REGEX)) {

            isUsernameTaken.execute(new IsUsernameTaken.RequestValues(username),
                    new SubscriberContextAware<IsUsernameTaken.ResponseValues>(this.view) {
                        @Override
                        public void onSuccess(IsUsernameTaken.ResponseValues responseValues) {
                            // Only a response without errors is read for the taken flag; any
                            // errors become the generic error message.
                            if (responseValues.getErrors() == null) {
                                if (responseValues.isUsernameTaken())
                                    view.setUsernameTaken();
                                else
                                    view.setUsernameAvailable();
                            } else {
                                view.setCommonUsernameError();
                            }
                        }
                    }
            );

        } else {
            this.view.setUnsupportedUsername();
        }
    }

    @Override
    public void updateUserPic(final String userId, String imgPath) {
        final CompressImage.RequestValues compressRequest = new CompressImage.RequestValues(imgPath);

        compressImage.execute(compressRequest,
                new SubscriberContextAware<CompressImage.ResponseValues>(this.view) {
                    @Override
                    public void onSuccess(CompressImage.ResponseValues responseValues) {
                        final UpdateUserPic.RequestValues updateRequest =
                                new UpdateUserPic.RequestValues(userId, responseValues.getTmpFilePath());

                        updateUserPic.execute(updateRequest,
                                new SubscriberContextAware<UpdateUserPic.ResponseValues>(view) {
                                    @Override
                                    public void onSuccess(UpdateUserPic.ResponseValues responseValues) {
                                        final User me = responseValues.getUser();

                                        if (me != null) {
                                            view.setNewUserPic(me.getProfileMediaUrl());
                                        } else {
                                            view.setPicLoaded();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable error) {
                                        view.setPicLoaded();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.setPicLoaded();
                    }
                });
    }

    @Override
    public void updateUsername(String userId, String username) {
        // Only the pattern is checked again here; the length rule is applied in checkUsername.
        if (username != null && username.matches(Constant.USERNAME_REGEX)) {
            updateUsername.execute(new UpdateUsername.RequestValues(userId, username),
                    new SubscriberContextAware<UpdateUsername.ResponseValues>(this.view) {
                        @Override
                        public void onSuccess(UpdateUsername.ResponseValues responseValues) {
                            // Completed username update
                            final String savedUsername = responseValues.getUsername();
                            // A null username in a successful response counts as a failure;
                            // otherwise the username is stored before the view leaves the screen.
                            if (savedUsername != null) {
                                credentialRepository.storeUsername(savedUsername);
                                view.goFromPickUsernameToNext();
                            } else {
                                view.setCommonUsernameError();
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            view.setCommonUsernameError();
                        }
                    }
            );
        } else {
            this.view.setUnsupportedUsername();
        }
    }


}
