/*
 * Shows a full-screen dialog where the user picks one of six session durations. In INVITATION mode
 * it sends or requests a one-to-one session; in ASK mode it asks for another duration and takes an
 * optional comment. The caller sets the type, action, starting duration and listener before the
 * view is created, because onViewCreated reads them once. onViewCreated loads the price table from
 * the injected presenter, lays out the view for the type, then fills the duration labels and marks
 * the starting duration. Each tap on a duration updates the selection, the price in credits and
 * the summary texts, and Send hands these to the listener in a Bundle.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseDialog;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.SessionPrice;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatPresenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InvitationOrAskSessionDialog extends BaseDialog {
    /**
     * Keys the listener uses to read the Bundle passed to onSelectedOption. The enums and the
     * comment text are stored with putSerializable and the price with putInt.
     */
    public static final String KEY_TIME = "key_time";
    public static final String KEY_PRICE = "key_price";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_USER_COMMENT = "key_user_commend";
    public static final String KEY_DIALOG_TYPE = "key_dialog_type";
    @BindView(R.id.chat_duration_one)
    TimeView tvDurationOne;
    @BindView(R.id.chat_duration_two)
    TimeView tvDurationTwo;
    @BindView(R.id.chat_duration_three)
    TimeView tvDurationThere;
    @BindView(R.id.chat_duration_four)
    TimeView tvDurationFour;
    @BindView(R.id.chat_duration_five)
    TimeView tvDurationFive;
    @BindView(R.id.chat_duration_six)
    TimeView tvDurationSix;
    @BindView(R.id.layout_comment)
    ConstraintLayout layoutComment;
    @BindView(R.id.tv_invitation_or_ask_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_time_choiced)
    AppCompatTextView tvTimeChoiced;
    @BindView(R.id.tv_price_choiced)
    AppCompatTextView tvPriceChoiced;
    @BindView(R.id.img_dialog_header)
    AppCompatImageView imgHeader;
    @BindView(R.id.btn_send)
    AppCompatTextView btnSend;
    @BindView(R.id.ed_user_comment)
    AppCompatEditText edUserComment;
    @BindView(R.id.tv_friend_name)
    AppCompatTextView tvFriendName;
    /**
     * Starts as an empty list, so getData's size check skips the labels until onViewCreated swaps
     * in the presenter's price table. Entry i backs the i-th duration view.
     */
    List<SessionPrice.Duration> durationsList = Collections.emptyList();
    /**
     * Set by the members injector, and it must be present before onViewCreated, which calls it at
     * once.
     */
    @Inject
    OneToOneChatContract.Presenter presenter;
    private OnDialogButtonClickedListener onDialogButtonClickedListener;
    /**
     * With no setter called, the dialog opens as an INVITATION to give a session, with the first
     * duration selected.
     */
    private DialogAction dialogAction = DialogAction.GIVE_1_TO_1_SESSION;
    private DialogType dialogType = DialogType.INVITATION;
    private DurationItem currentDuration = DurationItem.ONE;
    /**
     * Credits of the duration last applied by setDataForChoised, and the value Send reports under
     * KEY_PRICE. It stays 0 if no duration is ever applied.
     */
    private int currentPrice = 0;

    @Inject
    public InvitationOrAskSessionDialog() {
        // Back presses and outside touches do not close the dialog, so only the send, cancel and
        // back handlers end it.
        setCancelable(false);
    }

    /**
     * Fills the six labels only when the table has at least six entries, and entries past the
     * sixth are ignored. With fewer entries no duration is activated, so currentPrice stays 0 and
     * the summary texts are never set.
     */
    private void getData() {
        if (durationsList.size() >= 6) {
            tvDurationOne.setData(durationsList.get(0).getDurationText());
            tvDurationTwo.setData(durationsList.get(1).getDurationText());
            tvDurationThere.setData(durationsList.get(2).getDurationText());
            tvDurationFour.setData(durationsList.get(3).getDurationText());
            tvDurationFive.setData(durationsList.get(4).getDurationText());
            tvDurationSix.setData(durationsList.get(5).getDurationText());
            if (currentDuration != null) {
                setActiveDuration(currentDuration);
            }
        }
    }

    private void initView() {
        switch (dialogType) {
            case ASK:
                layoutForAskDuration();
                break;
            case INVITATION:
                layoutForInvitation();
                break;
        }
        // The friend's name comes from the presenter in both modes.
        tvFriendName.setText(presenter.getFriend().getUsername());
    }

    private void layoutForAskDuration() {
        // Both the height and the visibility are cleared so the header takes no space in ASK mode.
        ViewGroup.LayoutParams layoutParams = imgHeader.getLayoutParams();
        layoutParams.height = 0;
        imgHeader.setLayoutParams(layoutParams);
        imgHeader.setVisibility(View.GONE);
        layoutComment.setVisibility(View.VISIBLE);
        tvTitle.setText(getContext().getString(R.string.one_to_one_session_ask_another_duration));
        // In ASK mode the starting duration is first marked with setCurrent; getData later runs
        // setActiveDuration on the same item.
        if (currentDuration != null) {
            setCurrentDurationView(currentDuration);
        }
        btnSend.setText(getString(R.string.submit));
    }

    private void layoutForInvitation() {
        switch (dialogAction) {
            case GIVE_1_TO_1_SESSION:
                tvTitle.setText(getContext().getString(R.string.one_to_one_session_send_an_invitation_for_a_1_to_1_session));
                imgHeader.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_coco));
                break;
            case REQUEST_1_TO_1_SESSION:
                tvTitle.setText(getContext().getString(R.string.one_to_one_session_request_for_a_1_to_1_session));
                imgHeader.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_thucthuc));
                break;
        }
        // The comment box is hidden for invitations, and Send does not read edUserComment in this
        // mode.
        layoutComment.setVisibility(View.GONE);
    }

    @OnClick({R.id.chat_duration_one, R.id.chat_duration_two, R.id.chat_duration_three,
            R.id.chat_duration_four, R.id.chat_duration_five, R.id.chat_duration_six})
    void tvDurationOneClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_duration_one:
                setActiveDuration(DurationItem.ONE);
                break;
            case R.id.chat_duration_two:
                setActiveDuration(DurationItem.TWO);
                break;
            case R.id.chat_duration_three:
                setActiveDuration(DurationItem.THREE);
                break;
            case R.id.chat_duration_four:
                setActiveDuration(DurationItem.FOUR);
                break;
            case R.id.chat_duration_five:
                setActiveDuration(DurationItem.FIVE);
                break;
            case R.id.chat_duration_six:
                setActiveDuration(DurationItem.SIX);
                break;
        }
    }

    /**
     * Records the selection, resets every view, activates the chosen one, then copies its table
     * data. ONE to SIX map to indexes 0 to 5, so FOUR reads durationsList.get(3).
     */
    private void setActiveDuration(DurationItem durationItem) {
        this.currentDuration = durationItem;
        // Resetting all six first leaves exactly one view active after each tap.
        setAllDurationInactive();
        switch (durationItem) {
            case ONE:
                tvDurationOne.setActive();
                setDataForChoised(0);
                break;
            case TWO:
                tvDurationTwo.setActive();
                setDataForChoised(1);
                break;
            case THREE:
                tvDurationThere.setActive();
                setDataForChoised(2);
                break;
            case FOUR:
                tvDurationFour.setActive();
                setDataForChoised(3);
                break;
            case FIVE:
                tvDurationFive.setActive();
                setDataForChoised(4);
                break;
            case SIX:
                tvDurationSix.setActive();
                setDataForChoised(5);
                break;
        }
    }

    private void setAllDurationInactive() {
        tvDurationOne.setInActive();
        tvDurationTwo.setInActive();
        tvDurationThere.setInActive();
        tvDurationFour.setInActive();
        tvDurationFive.setInActive();
        tvDurationSix.setInActive();
    }

    private void setCurrentDurationView(DurationItem durationItem) {
        switch (durationItem) {
            case ONE:
                tvDurationOne.setCurrent();
                break;
            case TWO:
                tvDurationTwo.setCurrent();
                break;
            case THREE:
                tvDurationThere.setCurrent();
                break;
            case FOUR:
                tvDurationFour.setCurrent();
                break;
            case FIVE:
                tvDurationFive.setCurrent();
                break;
            case SIX:
                tvDurationSix.setCurrent();
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void backClicked() {
        presenter.popBack();
    }

    /**
     * With a null list or an index outside the list, currentPrice and both texts keep their
     * previous values.
     */
    private void setDataForChoised(int choised) {
        if (durationsList != null && choised >= 0 && choised < durationsList.size()) {
            SessionPrice.Duration duration = durationsList.get(choised);
            currentPrice = duration.getCredits();
            // A USER sees the duration in minutes in bold and the user price. Any other role sees
            // the earn message in normal weight and the stylist price.
            if (presenter.getMyRole() == OneToOneChatPresenter.Role.USER) {
                tvTimeChoiced.setText(duration.getDurationTextInMinutes());
                tvTimeChoiced.setTypeface(null, Typeface.BOLD);
            } else {
                tvTimeChoiced.setText(getString(R.string.chat_earn_message));
                tvTimeChoiced.setTypeface(null, Typeface.NORMAL);
            }
            if (presenter.getMyRole() == OneToOneChatPresenter.Role.USER) {
                tvPriceChoiced.setText(duration.getPriceText());
            } else {
                tvPriceChoiced.setText(duration.getStylistPriceText());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window background is made transparent and the title bar is dropped before the layout
        // is inflated.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_chat_invitation_or_ask_session, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Once the window exists it is stretched to fill the screen in both directions, and
            // the transparent background is applied again.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The table must be loaded before getData, which reads it. initView runs first so the ASK
        // setCurrent marking comes before the item is made active.
        durationsList = presenter.loadPriceTableByCurrentUserRole();
        initView();
        getData();
    }

    @OnClick(R.id.btn_cancel)
    void CancelClicked() {
        // The dialog closes before the listener is told. CANCEL_DIALOG comes with a null Bundle,
        // so the listener must accept null.
        dismiss();
        if (onDialogButtonClickedListener != null) {
            onDialogButtonClickedListener.onSelectedOption(ActionType.CANCEL_DIALOG, null);
        }
    }

    @OnClick(R.id.btn_send)
    void SendClicked() {
        // Without a listener, Send only closes the dialog.
        if (onDialogButtonClickedListener != null) {
            switch (dialogType) {
                case ASK: {
                    // An ASK result carries the selected duration, the comment text (possibly
                    // empty) and the price, but no type or action.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_TIME, currentDuration);
                    bundle.putSerializable(KEY_USER_COMMENT, edUserComment.getText().toString());
                    bundle.putInt(KEY_PRICE, currentPrice);
                    onDialogButtonClickedListener.onSelectedOption(ActionType.SUBMIT, bundle);
                    break;
                }
                case INVITATION: {
                    // An INVITATION result also carries the dialog type and action, so the
                    // receiver can tell a given session from a requested one.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_DIALOG_TYPE, dialogType);
                    bundle.putSerializable(KEY_ACTION, dialogAction);
                    bundle.putSerializable(KEY_TIME, currentDuration);
                    bundle.putInt(KEY_PRICE, currentPrice);
                    onDialogButtonClickedListener.onSelectedOption(ActionType.SEND, bundle);
                    break;
                }
            }
        }
        // Dismissal follows the listener call for both types.
        dismiss();
    }

    /**
     * This setter and the three below only take effect if called before onViewCreated. A null
     * duration skips the initial marking and is sent as null.
     */
    public void setCurrentDuration(DurationItem durationItem) {
        this.currentDuration = durationItem;
    }

    public void setOnDialogButtonClickedListener(OnDialogButtonClickedListener listener) {
        this.onDialogButtonClickedListener = listener;
    }

    public void setDialogAction(DialogAction dialogAction) {
        this.dialogAction = dialogAction;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public enum DialogAction {
        REQUEST_1_TO_1_SESSION, GIVE_1_TO_1_SESSION
    }

    public enum DialogType {
        INVITATION, ASK
    }

    /**
     * The declaration order matches price-table indexes 0 to 5 used by setActiveDuration.
     */
    public enum DurationItem {
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }
}
