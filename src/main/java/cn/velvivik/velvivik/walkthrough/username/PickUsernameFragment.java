/*
 * Shows the username-and-picture step of the walkthrough and relays user actions to a
 * PickUsernamePresenter built from the injected use cases. Each text edit hides the last message,
 * shows a spinner and asks the presenter to check the text. The presenter answers through the
 * set... callbacks, each of which clears the spinners, shows the next button again and shows a
 * coloured message. Tapping the picture opens a photo picker, and its result is sent to the
 * presenter for upload. Tapping next saves the username and, when that succeeds, hands control to
 * the host activity. Injection happens first in onCreate, and view binding happens before any
 * presenter call in onViewCreated.
 */
package cn.velvivik.velvivik.walkthrough.username;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.look.AddLookActivity;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.walkthrough.WalkthroughContract;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class PickUsernameFragment extends BaseFragment<PickUsernameContract.Presenter>
        implements TextWatcher, PickUsernameContract.View {

    // Key for fragment arguments
    private final static String KEY_USER_PIC = "FAS_USER_PIC";

    /**
     * Set by the members injector at the start of onCreate. Most of these are only passed on to
     * the presenter; credentialRepository is also read here for the user id, and tracker logs
     * signup events.
     */
    @Inject
    IsUsernameTaken isUsernameTaken;
    @Inject
    UpdateUsername updateUsername;
    @Inject
    CredentialRepository credentialRepository;
    @Inject
    UpdateUserPic updateUserPic;
    @Inject
    CompressImage compressImage;
    @Inject
    RefreshSession refreshSession;
    @Inject
    GetMe getMe;
    @Inject
    Tracker tracker;

    @BindView(R.id.walkthrough_username)
    AppCompatEditText usernameEditText;

    @BindView(R.id.walkthrough_message_username)
    AppCompatTextView messageTextView;

    @BindView(R.id.walkthrough_loading_username)
    View loadingUsernameView;

    @BindView(R.id.walkthrough_loading)
    View loadingView;

    @BindView(R.id.walkthrough_next)
    View nextButton;

    @BindView(R.id.walkthrough_pic_loading)
    View picLoadingView;

    @BindView(R.id.walkthrough_pic_layer)
    View picLayerView;

    @BindView(R.id.walkthrough_pic)
    AppCompatImageView picView;

    /**
     * Picture URL taken from the arguments, or null when none was given; null makes the presenter
     * fetch the current user's picture instead.
     */
    private String userPic;

    /**
     * Host activity captured in onAttach; it receives the hand-off to the next walkthrough step.
     */
    private WalkthroughContract.Parent parent;

    /**
     * Puts the picture URL into the arguments bundle, which onCreate reads back; a null URL is
     * stored as null.
     */
    public static PickUsernameFragment newInstance(String userPic) {
        final Bundle args = new Bundle();
        args.putString(KEY_USER_PIC, userPic);
        final PickUsernameFragment pickUsernameFragment = new PickUsernameFragment();
        pickUsernameFragment.setArguments(args);
        return pickUsernameFragment;
    }

    @Override
    protected PickUsernameContract.Presenter newPresenter() {
        // Passes this fragment as the view, so every presenter result comes back through the
        // callbacks below.
        return new PickUsernamePresenter(isUsernameTaken, updateUsername, compressImage, updateUserPic,
                refreshSession, credentialRepository, getMe, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful return from the picker started in onPictureClick. The picture
        // overlays stay visible until the presenter calls setPicLoaded or setNewUserPic.
        if (requestCode == Constant.ADD_LOOK_ACTIVITY_ID && resultCode == Activity.RESULT_OK) {
            picLoadingView.setVisibility(View.VISIBLE);
            picLayerView.setVisibility(View.VISIBLE);

            // getStringExtra yields null when the extra is absent, and that null is passed on to
            // the presenter unchanged.
            final String imgPath = data.getStringExtra("UPDATE_USER_PIC_KEY");

            presenter.updateUserPic(credentialRepository.getUserId(), imgPath);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, with a message naming both classes, when the host cannot receive
        // goFromPickUsernameToNext.
        if (context instanceof WalkthroughContract.Parent) parent = (WalkthroughContract.Parent) context;
        else throw new WrongInstanceException(String.format("%s must implement %s",
                context.getClass().getName(), WalkthroughContract.Parent.class.getName()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate because newPresenter reads these fields and they
        // must be set before it is called.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
        // Without arguments userPic stays null, which leads to the fetch of the current user's
        // picture.
        if (getArguments() != null)
            userPic = getArguments().getString(KEY_USER_PIC);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the view to
        // the container.
        return inflater.inflate(R.layout.fragment_pick_username, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the listener fires or the presenter calls back, since every
        // callback touches the bound fields.
        ButterKnife.bind(this, view);
        usernameEditText.addTextChangedListener(this);
        // Check UserPic
        presenter.checkUserPic(userPic);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Hides the previous result as soon as the text starts changing, so an outdated message
        // never stays on screen beside new text.
        messageTextView.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the clear button, so an empty field is also checked. The
        // spinner shown here is hidden by setLoaded in whichever callback the presenter picks.
        loadingUsernameView.setVisibility(View.VISIBLE);
        presenter.checkUsername(s.toString());
    }

    /**
     * textColor must be a resolved colour value, not a resource id; callers resolve it with
     * ResourcesCompat.getColor.
     */
    private void setMessageAndColor(@StringRes int textRes, @ColorInt int textColor) {
        messageTextView.setText(textRes);
        messageTextView.setTextColor(textColor);
        messageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the loading state for both paths: the save spinner from onNextClick and the check
     * spinner from afterTextChanged.
     */
    private void setLoaded() {
        loadingView.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        loadingUsernameView.setVisibility(View.GONE);
    }

    // Unused methods
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Hides the next button while the save runs, using INVISIBLE so the layout keeps its space. An
     * error callback shows it again through setLoaded.
     */
    @OnClick(R.id.walkthrough_next)
    public void onNextClick() {
        loadingView.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        presenter.updateUsername(credentialRepository.getUserId(), usernameEditText.getText().toString());
    }

    @OnClick(R.id.walkthrough_pic)
    public void onPictureClick() {
        final Intent i = new Intent(getContext(), AddLookActivity.class);
        // Opens the picker in its user-picture mode, and the request code is the value
        // onActivityResult compares against.
        i.putExtra("SELECT_A_PHOTO_MODE", AddLookActivity.ActionType.UPDATE_USER_PIC);
        startActivityForResult(i, Constant.ADD_LOOK_ACTIVITY_ID);
    }

    @OnClick(R.id.walkthrough_clear)
    public void onClearClick() {
        // Clearing the text fires afterTextChanged, so this starts a fresh check of the empty
        // name.
        usernameEditText.getText().clear();
    }

    @Override
    public void setUsernameAvailable() {
        // This callback and the three after it differ only in their message and colour; each one
        // first ends the loading state.
        setLoaded();
        setMessageAndColor(R.string.walkthrough_username_available,
                ResourcesCompat.getColor(getResources(), R.color.success_color, null));
    }

    @Override
    public void setUsernameTaken() {
        setLoaded();
        setMessageAndColor(R.string.walkthrough_username_taken,
                ResourcesCompat.getColor(getResources(), R.color.error_color, null));
    }

    @Override
    public void setUnsupportedUsername() {
        setLoaded();
        setMessageAndColor(R.string.walkthrough_username_unsupported,
                ResourcesCompat.getColor(getResources(), R.color.error_color, null));
    }

    @Override
    public void setMinSizeUsername() {
        setLoaded();
        setMessageAndColor(R.string.walkthrough_size_error,
                ResourcesCompat.getColor(getResources(), R.color.error_color, null));
    }

    @Override
    public void setCommonUsernameError() {
        // Logs a failed signup on every call, which includes an availability check that returned
        // errors, not just a failed save.
        tracker.logSignup(false);
        setLoaded();
        setMessageAndColor(R.string.walkthrough_common_error,
                ResourcesCompat.getColor(getResources(), R.color.error_color, null));
    }

    @Override
    public void setNewUserPic(String userPic) {
        // Hides the overlays before Glide starts loading, so the old picture stays visible until
        // the new one arrives, centre-cropped.
        setPicLoaded();
        Glide.with(getContext())
                .load(userPic)
                .centerCrop()
                .into(picView);
    }

    @Override
    public void setPicLoaded() {
        picLoadingView.setVisibility(View.GONE);
        picLayerView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(PickUsernameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isFinishing() {
        // Counts as finishing once the view hierarchy is gone, for example after onDestroyView,
        // even though the fragment object still exists.
        return getView() == null;
    }

    @Override
    public void goFromPickUsernameToNext() {
        // Logs both the step completion and a successful signup before the host activity switches
        // screens.
        tracker.logWalkthroughUsernameNext();
        tracker.logSignup(true);
        parent.goFromPickUsernameToNext();
    }
}
