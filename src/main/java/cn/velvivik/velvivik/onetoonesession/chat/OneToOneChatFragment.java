/*
 * Runs a one-to-one chat screen. It is built from arguments that carry the session, both users and
 * a price table, and it injects its collaborators through a per-screen module. Most decisions go
 * to the presenter, which calls back into the View methods here to show dialogs, lock or unlock
 * the chat, and toggle the free-chat controls. User input goes to the presenter: the send button,
 * the photo picker, dialog buttons and the options menu. Incoming IM messages reach the presenter
 * through onNewMessages, but only between onResume and onPause. Each show...Dialog method uses the
 * child fragment manager stored in the fragmentManager field and does nothing while that field is
 * null.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseDialog;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.credit.topup.CreditTopUpFragment;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.databinding.FragmentOneToOneSessionChatBinding;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.look.AddLookActivity;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewDialog;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;
import cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession;
import cn.velvivik.velvivik.util.WrongInstanceException;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as three listeners at once: the button listener for every dialog it shows, the View side of
 * the chat contract, and a message listener registered with TIMManager.
 */
public class OneToOneChatFragment extends Fragment
        implements BaseDialog.OnDialogButtonClickedListener, OneToOneChatContract.View, TIMMessageListener {
    /**
     * Bundle keys written by getChatFragment. onCreate reads ME, FRIEND and SESSION_PRICE_TABLE
     * back, and the whole bundle is also passed to presenter.getArgumentData in onViewCreated.
     */
    public static final String DATA_KEY = "CHAT_FRAGMENT_DATA";
    public static final String ME = "CHAT_FRAGMENT_ME";
    public static final String FRIEND = "CHAT_FRAGMENT_FRIEND";
    public static final String SESSION_PRICE_TABLE = "SESSION_PRICE_TABLE";


    @Inject
    public ChatViewModel viewModel;
    @Inject
    InvitationOrAskSessionDialog invitationOrAskSessionDialog;
    @Inject
    GiveOrRequestSessionDialog giveOrRequestSessionDialog;
    @Inject
    InvitationSentDialog invitationSentDialog;
    @Inject
    CreateSession createSession;
    @Inject
    UpdateSession updateSession;
    @Inject
    SessionByThreadId sessionByThreadId;
    @Inject
    GetSessionPrices getSessionPrices;
    @Inject
    PriceTable priceTable;
    @Inject
    public OneToOneChatContract.Presenter presenter;

    /**
     * Both users come from the argument bundle through the module. userMe is compared with a
     * message's owner id to tell sender from receiver in loadSystemMessage.
     */
    @Inject
    @Named("me")
    User userMe;
    @Inject
    @Named("friend")
    User userFriend;
    /**
     * Replaced by a new instance on each showReviewDialog call; the field is kept only so the
     * previous one can be dismissed first.
     */
    SessionReviewDialog sessionReviewDialog;
    /**
     * Read by onCreateOptionsMenu to show or hide the free-chat item. A new value takes effect
     * only when the menu is rebuilt, which toggleFreeChatMenuItems requests.
     */
    public boolean isShowFreeChatMenu = true;


    /**
     * Filled by ButterKnife in onViewCreated, so View callbacks that touch these views need the
     * view to exist.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.ed_input_chat_mesg)
    AppCompatEditText edChatMessage;
    @BindView(R.id.session_objectives)
    RecyclerView recyclerView;
    @BindView(R.id.countdownSeekbar)
    SeekBar seekbarCountdown;
    @BindView(R.id.session_progress)
    ProgressBar sessionProgress;
    @BindView(R.id.view_overlay)
    RelativeLayout viewChatOverlay;
    @BindView(R.id.lay_give_or_request_one_to_one)
    OneToOneChatGiveOrRequestSessionView viewGiveOrRequestOneToOne;


    /**
     * The host activity, checked and cast in onAttach; used to hide the tab bar and to push the
     * top-up screen.
     */
    private TabContract.View parentView;
    /**
     * Child fragment manager that every dialog is shown on. It is set in onAttach and refreshed in
     * onActivityResult.
     */
    private FragmentManager fragmentManager;
    /**
     * Data-binding root inflated in onCreateView; the view model is bound to it there.
     */
    FragmentOneToOneSessionChatBinding mBinding;


    public OneToOneChatFragment() {
    }

    /**
     * The session and price table are stored as Serializable and the users as Parcelable, so the
     * types must support those. onCreate expects exactly these arguments.
     */
    public static OneToOneChatFragment getChatFragment(NomalOneToOneSession session, User userMe, User userFriend,
                                                       PriceTable priceTable) {


        Bundle bundle = new Bundle();
        bundle.putSerializable(OneToOneChatFragment.DATA_KEY, session);
        bundle.putParcelable(OneToOneChatFragment.ME, userMe);
        bundle.putParcelable(OneToOneChatFragment.FRIEND, userFriend);
        bundle.putSerializable(OneToOneChatFragment.SESSION_PRICE_TABLE, priceTable);

        OneToOneChatFragment fragment = new OneToOneChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    //    setup Views--------------------------


    private void setupSeekBar() {
        // The countdown bar is display-only; swallow all touches
        seekbarCountdown.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch, so the SeekBar's own handler never runs and the
            // thumb cannot be dragged.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Casts the host to AppCompatActivity, which would throw for any other host. Runs from
     * onViewCreated, after onCreate has injected the presenter that supplies the friend's name.
     */
    private void setupToolbar() {

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        // The built-in title is turned off because the custom toolbarTitle view shows the friend's
        // username instead.
        actionBar.setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(presenter.getFriend().getUsername());
    }


    //    Click Listener-------------------------------------------------
    @OnClick(R.id.btn_take_pic_more_chat_func)
    void chatMoreFuncClicked() {
        // Opens the photo picker; the chosen image comes back through onActivityResult.
        takeAPicture();
    }


    @Override
    public void closeAllDialog() {
        // Works only while the fragment is attached. Each session dialog is dismissed only if
        // visible, and the awaiting dialog is always routed through
        // toggleInvitationAwaitingDialog(false).
        if (isAdded()) {
            if (invitationOrAskSessionDialog != null && invitationOrAskSessionDialog.isVisible()) {
                invitationOrAskSessionDialog.dismiss();
            }
            if (giveOrRequestSessionDialog != null && giveOrRequestSessionDialog.isVisible()) {
                giveOrRequestSessionDialog.dismiss();
            }
            toggleInvitationAwaitingDialog(false);
        }
    }

    @Override
    public void disableAll() {
        // Trace: disableChatView shows the give/request bar, then toggleFreeChatMenu(false) sets
        // isShowFreeChatMenu to false and hides the bar again. The end state is overlay shown, bar
        // hidden and free-chat item hidden.
        disableChatView();
        toggleFreeChatMenu(false);
        toggleFreeChatMenuItems(isShowFreeChatMenu);
    }

    @Override
    public void disableChatView() {
        // The overlay blocks the input area, and focus is cleared from the message field while the
        // chat is locked.
        viewChatOverlay.setVisibility(View.VISIBLE);
        edChatMessage.clearFocus();
        toggleGiveOrRequestButton(true);
    }

    @Override
    public void enableChatView() {
        viewChatOverlay.setVisibility(View.GONE);
        edChatMessage.requestFocus();
    }

    @OnClick(R.id.tv_one_to_one_give)
    void giveOneToOneClicked() {
        // The role is set before the dialog opens so the presenter knows which side this user is
        // on; the request path at requestOneToOneClicked sets Role.USER instead.
        presenter.setMyRole(OneToOneChatPresenter.Role.STYLIST);
        showInvitationGiveDialog();
    }

    @Override
    public void hideLoading() {
        sessionProgress.setVisibility(View.GONE);
    }

    //    Override ChatMessage -------------------------------------------------
    @Override
    public String loadSystemMessage(ChatMessageModel message) {

        // Stays empty when the fragment is detached or the system code matches no case, so callers
        // get "" rather than null.
        String resultMes = "";
        boolean isSender = message.getOwnerId().equals(userMe.getUserId());

        Activity activity = getActivity();
        if (activity != null) {
            switch (message.getSystemCode()) {
                // Example: a free-chat message owned by the friend makes isSender false, so the
                // receiver text is formatted with the friend's username.
                case ChatValue.SYS_CODE_FREE_CHAT:

                    resultMes = isSender
                            ? activity.getString(R.string.chat_freeStarting_sender)
                            : String.format(activity.getString(R.string.chat_freeStarting_receiver), userFriend.getUsername());
                    break;
                case ChatValue.SYS_CODE_ACCEPT:
                    resultMes = isSender
                            ? activity.getString(R.string.chat_1to1Accepted_sender)
                            : activity.getString(R.string.chat_1to1Accepted_receiver);
                    break;
                case ChatValue.SYS_CODE_DECLINE:
                    // Declines show the same text to both sides, so isSender is not consulted.
                    resultMes = activity.getString(R.string.chat_1to1Declined);
                    break;
                default:
                    break;
            }
        }
        return resultMes;
    }

    @Override
    public void navigateToTopUp(User toUser) {
        // The awaiting dialog is closed before leaving. The back-stack name "chat_fragment" lets
        // Back return to this chat after the top-up.
        toggleInvitationAwaitingDialog(false);
        parentView.showFragmentWithBackStack(CreditTopUpFragment.Companion.newInstance(toUser), "chat_fragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is re-read and the latest messages are reloaded for every result, including
        // canceled ones.
        fragmentManager = getChildFragmentManager();
        presenter.getLatestMessages();

        switch (requestCode) {
            case Constant.ONE_TO_ONE_CHAT_FRAGMRNT_ID:
                // Only a RESULT_OK from the picker sends anything; the string extra under
                // UPDATE_USER_PIC_KEY is handed unchanged to sendImageMessage.
                if (resultCode == Activity.RESULT_OK) {

                    presenter.sendImageMessage(data.getStringExtra("UPDATE_USER_PIC_KEY"));
                }
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TabContract.View; otherwise WrongInstanceException names both
        // the host class and the required interface.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(
                    String.format("%s must implement %s",
                            context.getClass().getName(),
                            TabContract.View.class.getName()));
        }
        parentView = (TabContract.View) context;
        fragmentManager = getChildFragmentManager();
        // Clears the shared MessageEvent instance each time this fragment attaches.
        MessageEvent.getInstance().clear();


    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments from getChatFragment; if the fragment is built without them,
        // getArguments() is null and this line throws.
        User userMe = getArguments().getParcelable(OneToOneChatFragment.ME);
        User userFriend = getArguments().getParcelable(OneToOneChatFragment.FRIEND);
        PriceTable priceTable = (PriceTable) getArguments().getSerializable(OneToOneChatFragment.SESSION_PRICE_TABLE);

        ((VelviVikApp) getActivity().getApplication())
                .component()
                .plus(new OneToOneChatContract.Module(this, userMe, userFriend, priceTable))
                .inject(this);

        // Without setHasOptionsMenu the system never calls onCreateOptionsMenu, and the chat menu
        // would not appear.
        setHasOptionsMenu(true);
        // Must come after inject, since the presenter field is null until then.
        presenter.initialize();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already in the menu, so only menu_chat is shown while this
        // chat is displayed.
        menu.clear();
        inflater.inflate(R.menu.menu_chat, menu);
        menu.findItem(R.id.menu_item_freeChat).setVisible(isShowFreeChatMenu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_to_one_session_chat, container, /* attachToRoot= */false);

        // A long-press copies only UserMessageItemViewModel items to the clipboard and shows a
        // toast; other item types are ignored.
        viewModel.setLongClickHandler(item -> {
            if (item instanceof UserMessageItemViewModel) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Chat message : ", item.getMessage().get());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), R.string.message_copied_to_clipboard, Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.setViewModel(viewModel);

        return mBinding.getRoot();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        presenter.receivedMessage(messages);

        // Returning false leaves the messages unconsumed, so other listeners registered with
        // TIMManager still receive them.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow pops this fragment off the back stack.
                popBack();
                break;
            case R.id.menu_item_report:
                String subject = getString(R.string.chat_report_user_with_name, userFriend.getUsername());

                // Builds a mailto intent with a subject that names the friend and a prompt body,
                // then lets the user pick a mail app through a chooser.
                Intent intentImplicit = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "report@chat-app.example", null));
                intentImplicit.putExtra(Intent.EXTRA_SUBJECT, subject);
                intentImplicit.putExtra(Intent.EXTRA_TEXT, getString(R.string.chat_tell_us_sometings));
                startActivity(Intent.createChooser(intentImplicit, getString(R.string.chat_send_to)));
                break;
            case R.id.menu_item_freeChat:
                presenter.freeChat();
                break;
        }
        // Every item, including unknown ids, is reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addMessageListener in onResume, so live messages arrive only while the screen
        // is in the foreground.
        TIMManager.getInstance().removeMessageListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        parentView.hideTabView();
        TIMManager.getInstance().addMessageListener(this);
        // Marks the thread's messages as read each time the screen comes back.
        presenter.readMessages();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Example: scrolling so that item 3 is first visible triggers a load of older
                // messages. The check runs on every scroll callback, so getOlderMessages can be
                // called many times while the list stays near the top.
                if (layoutManager.findFirstVisibleItemPosition() <= 5) {
                    presenter.getOlderMessages();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onSelectedOption(BaseDialog.ActionType action, Object data) {
        // The give/request bar is shown first; the dialog paths below hide it again through their
        // show methods.
        toggleGiveOrRequestButton(true);
        switch (action) {
            // The data object from the dialog is passed unchanged to the presenter in every case
            // that uses it.
            case GIVE_1_TO_1_SESSION:
                showInvitationGiveDialog();
                break;
            case REQUEST_1_TO_1_SESSION:

                showInvitationRequestDialog();
                break;

            case FREE_CHAT:
                presenter.freeChat();
                break;

            case SEND:
                presenter.sendRequest(data);
                break;

            case CANCEL:
                presenter.cancelInvitation();
                // Cancelling an invitation removes the overlay and gives focus back to the input
                // field.
                enableChatView();
                break;

            case ACCEPT:
                presenter.acceptOneToOneSession(data);
                break;
            case ASK_FOR_ANOTHER_DURATION:
                presenter.askForAnotherDuration(data);
                // Decline and ask-for-another-duration restore the free-chat controls, unless the
                // invitation-sent dialog is currently added.
                toggleFreeChatMenu(true);
                break;
            case DECLINE:
                presenter.declineOneToOneSession();
                toggleFreeChatMenu(true);
                break;

            case SUBMIT:

                presenter.submitAskAnotherDuration(data);

                // After submitting a new duration, the free-chat item and the give/request bar
                // stay hidden.
                toggleFreeChatMenu(false);
                break;
            case CANCEL_DIALOG:
                toggleGiveOrRequestButton(true);
                // Closing a dialog without a choice restores the bar and reloads the latest
                // messages.
                presenter.getLatestMessages();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start and stop follow the fragment's visible lifetime.
        presenter.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
        // Messages are marked read again on stop, so messages received while the chat was open
        // also count as read.
        presenter.readMessages();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupToolbar and setupSeekBar, because both use bound views.
        ButterKnife.bind(OneToOneChatFragment.this, view);
        setupToolbar();
        setupSeekBar();
        // The presenter receives the whole argument bundle before the first load of messages.
        presenter.getArgumentData(getArguments());
        presenter.getLatestMessages();
    }

    @Override
    public void popBack() {
        // getFragmentManager() is null once the fragment is detached, in which case nothing is
        // popped.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @OnClick(R.id.tv_one_to_one_request)
    void requestOneToOneClicked() {
        presenter.setMyRole(OneToOneChatPresenter.Role.USER);
        showInvitationRequestDialog();
    }

    @Override
    public void scrollListChatToLast() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            // Example: with 12 items the list scrolls to position 11; nothing happens when there
            // is no adapter or it is empty.
            recyclerView.smoothScrollToPosition((adapter.getItemCount() - 1));
        }
    }

    @OnClick(R.id.btn_send_message)
    void sendMessageClicked() {
        // Only zero-length text is skipped, so whitespace-only text is still sent. The field is
        // cleared after the presenter has the text.
        if (!TextUtils.isEmpty(edChatMessage.getText().toString())) {
            presenter.sendMessage(edChatMessage.getText().toString());
            edChatMessage.setText("");
        }
    }


    @Override
    public void showAnotherDurationDialog(InvitationOrAskSessionDialog.DurationItem current, String name, String threadId) {
        // Each dialog method follows the same order: close any open dialogs, configure the reused
        // injected dialog, show it non-cancelable with its class name as tag, then hide the
        // give/request bar. A dialog button then comes back through onSelectedOption.
        if (fragmentManager != null) {

            closeAllDialog();
            giveOrRequestSessionDialog.setDialogType(GiveOrRequestSessionDialog.DialogType.ASK_FOR_ANOTHER);
            giveOrRequestSessionDialog.setDurationItem(current);
            // The thread id is passed through setMessage here, not a message text.
            giveOrRequestSessionDialog.setMessage(threadId);
            giveOrRequestSessionDialog.setAdviseName(name);
            giveOrRequestSessionDialog.setCancelable(false);
            giveOrRequestSessionDialog.setOnDialogButtonClickedListener(this);
            giveOrRequestSessionDialog.show(fragmentManager, giveOrRequestSessionDialog.getClass().getName());


            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showAskForAnotherDurationDialog(InvitationOrAskSessionDialog.DurationItem current) {
        if (fragmentManager != null) {
            closeAllDialog();
            // The ask dialog is given the session's current duration so the user picks a new one
            // relative to it.
            invitationOrAskSessionDialog.setDialogType(InvitationOrAskSessionDialog.DialogType.ASK);

            invitationOrAskSessionDialog.setCurrentDuration(current);
            invitationOrAskSessionDialog.setOnDialogButtonClickedListener(this);
            invitationOrAskSessionDialog.setCancelable(false);
            invitationOrAskSessionDialog.show(fragmentManager, invitationOrAskSessionDialog.getClass().getName());
            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showGiveDialog(InvitationOrAskSessionDialog.DurationItem current, String name) {
        if (fragmentManager != null) {


            closeAllDialog();
            giveOrRequestSessionDialog.setDialogType(GiveOrRequestSessionDialog.DialogType.GIVE);

            giveOrRequestSessionDialog.setDurationItem(current);
            giveOrRequestSessionDialog.setAdviseName(name);
            giveOrRequestSessionDialog.setOnDialogButtonClickedListener(this);
            giveOrRequestSessionDialog.setCancelable(false);
            giveOrRequestSessionDialog.show(fragmentManager, giveOrRequestSessionDialog.getClass().getName());


            toggleGiveOrRequestButton(false);
        }
    }


    @Override
    public void showInvitationGiveDialog() {
        if (fragmentManager != null) {
            closeAllDialog();

            // Give and request invitations share one dialog and differ only in DialogAction, which
            // decides what onSelectedOption receives.
            invitationOrAskSessionDialog.setOnDialogButtonClickedListener(this);
            invitationOrAskSessionDialog.setCancelable(false);
            invitationOrAskSessionDialog.setDialogType(InvitationOrAskSessionDialog.DialogType.INVITATION);
            invitationOrAskSessionDialog.setDialogAction(InvitationOrAskSessionDialog.DialogAction.GIVE_1_TO_1_SESSION);
            invitationOrAskSessionDialog.show(fragmentManager, invitationOrAskSessionDialog.getClass().getName());


            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showInvitationRequestDialog() {
        if (fragmentManager != null) {


            closeAllDialog();

            invitationOrAskSessionDialog.setOnDialogButtonClickedListener(this);
            invitationOrAskSessionDialog.setCancelable(false);
            invitationOrAskSessionDialog.setDialogType(InvitationOrAskSessionDialog.DialogType.INVITATION);
            invitationOrAskSessionDialog.setDialogAction(InvitationOrAskSessionDialog.DialogAction.REQUEST_1_TO_1_SESSION);
            invitationOrAskSessionDialog.show(fragmentManager, invitationOrAskSessionDialog.getClass().getName());

            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showLoading() {
        sessionProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessages(List messages) {

    }

    @Override
    public void showReceiveAdviceDialog() {


        if (fragmentManager != null) {
            closeAllDialog();
            // No dialog type is set here, so the dialog keeps whatever type an earlier show call
            // configured.
            giveOrRequestSessionDialog.setOnDialogButtonClickedListener(this);
            giveOrRequestSessionDialog.setCancelable(false);
            giveOrRequestSessionDialog.show(fragmentManager, giveOrRequestSessionDialog.getClass().getName());

            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showReceiveRequestDialog() {

        if (fragmentManager != null) {
            closeAllDialog();
            // Like showReceiveAdviceDialog, this keeps the dialog's previously configured type.
            giveOrRequestSessionDialog.setOnDialogButtonClickedListener(this);
            giveOrRequestSessionDialog.setCancelable(false);
            giveOrRequestSessionDialog.show(fragmentManager, giveOrRequestSessionDialog.getClass().getName());

            toggleGiveOrRequestButton(false);
        }
    }

    @Override
    public void showRequestDialog(InvitationOrAskSessionDialog.DurationItem current) {
        if (fragmentManager != null) {


            closeAllDialog();
            giveOrRequestSessionDialog.setDialogType(GiveOrRequestSessionDialog.DialogType.REQUEST);

            giveOrRequestSessionDialog.setDurationItem(current);
            giveOrRequestSessionDialog.setOnDialogButtonClickedListener(this);
            giveOrRequestSessionDialog.setCancelable(false);
            giveOrRequestSessionDialog.show(fragmentManager, giveOrRequestSessionDialog.getClass().getName());


            toggleGiveOrRequestButton(false);

        }
    }

    @Override
    public void showReviewDialog() {
        if (fragmentManager != null) {

            // An earlier review dialog that is still added is dismissed before a new one is
            // created, so only one is shown.
            if (sessionReviewDialog != null && sessionReviewDialog.isAdded()) {
                sessionReviewDialog.dismiss();
            }

            // The review dialog gets the presenter directly, so the review is handed to the
            // presenter rather than through onSelectedOption.
            sessionReviewDialog = SessionReviewDialog.Companion.newInstance(userFriend, presenter);
            sessionReviewDialog.setCancelable(false);
            sessionReviewDialog.show(fragmentManager, sessionReviewDialog.getClass().getName());
        }
    }

    @Override
    public void showSendingFailPopup(View view, UserMessageItemViewModel userItemMessage) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view, Gravity.LEFT);
        // Item id 0 resends the failed message. Id 1 (cancel) only closes the popup, because the
        // listener acts on id 0 alone.
        popupMenu.getMenu().add(0, 0, 0, R.string.one_to_one_session_resend_button);
        popupMenu.getMenu().add(0, 1, 1, R.string.one_to_one_session_cancel_button);
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == 0) {
                        presenter.resendMessage(userItemMessage);
                    }
                    return true;
                }
        );
        popupMenu.show();
    }

    @Override
    public void takeAPicture() {
        Intent intent = new Intent(getContext(), AddLookActivity.class);
        // Opens AddLookActivity in chat-image mode. The request code matches the case in
        // onActivityResult that sends the image.
        intent.putExtra("SELECT_A_PHOTO_MODE", AddLookActivity.ActionType.CHAT_IMAGE);
        startActivityForResult(intent, Constant.ONE_TO_ONE_CHAT_FRAGMRNT_ID);
    }

    @Override
    public void toggleFreeChatMenu(boolean isShow) {

        // Example: isShow true while invitationSentDialog is added gives false, which hides both
        // the free-chat item and the give/request bar.
        Boolean mIsShow = isShow && !invitationSentDialog.isAdded();


        isShowFreeChatMenu = mIsShow;
        toggleFreeChatMenuItems(isShowFreeChatMenu);
        toggleGiveOrRequestButton(mIsShow);
    }

    @Override
    public void toggleFreeChatMenuItems(boolean isShow) {
        // The flag is stored first so the rebuild triggered by invalidateOptionsMenu reads the new
        // value. Without an activity, the value is only stored and applies at the next menu build.
        isShowFreeChatMenu = isShow;

        Activity activity = getActivity();
        if (activity != null)
            activity.invalidateOptionsMenu();
    }

    @Override
    public void toggleGiveOrRequestButton(boolean isShow) {
        if (isShow) {
            viewGiveOrRequestOneToOne.setVisibility(View.VISIBLE);
        } else {
            viewGiveOrRequestOneToOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleInvitationAwaitingDialog(boolean isShow) {

        Logger.d("toggleInvitationAwaitingDialog isShow = %s fragmentManager= %s", isShow, fragmentManager);

        if (fragmentManager != null) {
            try {
                if (isShow) {

                    // The isAdded check keeps the dialog from being shown twice. Once shown,
                    // disableAll locks the chat and hides the free-chat controls.
                    if (!invitationSentDialog.isAdded()) {
                        invitationSentDialog.show(fragmentManager, invitationSentDialog.getClass().getName());

                        disableAll();
                    }
                } else {
                    // Dismiss runs whether or not the dialog is showing.
                    invitationSentDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
