/*
 * Resolves data-binding lookups for this app's layouts: a root-view tag becomes a layout id, a
 * layout id plus a view becomes the matching binding object, and a numeric binding-variable id
 * becomes its name. getLayoutId accepts tags of the form "layout/<name>_0" and returns the
 * R.layout id, or 0 when the tag is null or unknown. getDataBinder switches on that id and calls
 * the static bind of the matching binding class with the view and the component.
 * convertBrIdToString indexes InnerBrLookup.sKeys, whose order matches the BR constants.
 */
package android.databinding;

import android.view.View;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.databinding.ActivityRedeemCreditBinding;
import cn.velvivik.velvivik.databinding.ChatObjectLeftItemBinding;
import cn.velvivik.velvivik.databinding.ChatObjectRightItemBinding;
import cn.velvivik.velvivik.databinding.ChatObjectSessionEndingViewBinding;
import cn.velvivik.velvivik.databinding.DialogChatReviewBinding;
import cn.velvivik.velvivik.databinding.DialogInvitationSentBinding;
import cn.velvivik.velvivik.databinding.FragmentCreditsOverviewBinding;
import cn.velvivik.velvivik.databinding.FragmentCreditsPaymentBinding;
import cn.velvivik.velvivik.databinding.FragmentCreditsTopupBinding;
import cn.velvivik.velvivik.databinding.FragmentOneToOneSessionChatBinding;
import cn.velvivik.velvivik.databinding.FragmentProfileBinding;
import cn.velvivik.velvivik.databinding.ProfileMenuBinding;
import cn.velvivik.velvivik.databinding.ProfileMenuCreditBinding;
import cn.velvivik.velvivik.databinding.ViewChatFreelimitationBinding;
import cn.velvivik.velvivik.databinding.ViewChatRemainingBinding;
import cn.velvivik.velvivik.databinding.ViewChatSystemMessageBinding;
import cn.velvivik.velvivik.databinding.ViewCreditsItemBinding;

@SuppressWarnings("unchecked")
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }
    /**
     * Rejects ids outside the array instead of letting ArrayIndexOutOfBoundsException escape: id 4
     * returns "presenter" (BR.presenter is 4), while -1 or 9 return null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Each case hands the same view and component to one binding class. A layoutId not listed
     * here, such as the 0 that getLayoutId returns for an unknown tag, leaves binding null, and
     * null is returned. Java requires case labels to be compile-time constants, so these R.layout
     * ids must be static final ints.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = null;
        switch(layoutId) {
            case R.layout.activity_redeem_credit:
                binding = ActivityRedeemCreditBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_object_left_item:
                binding = ChatObjectLeftItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_object_right_item:
                binding = ChatObjectRightItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.chat_object_session_ending_view:
                binding = ChatObjectSessionEndingViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_chat_review:
                binding = DialogChatReviewBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_invitation_sent:
                binding = DialogInvitationSentBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_credits_overview:
                binding = FragmentCreditsOverviewBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_credits_payment:
                binding = FragmentCreditsPaymentBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_credits_topup:
                binding = FragmentCreditsTopupBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_one_to_one_session_chat:
                binding = FragmentOneToOneSessionChatBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_profile:
                binding = FragmentProfileBinding.bind(view, bindingComponent);
                break;
            case R.layout.profile_menu:
                binding = ProfileMenuBinding.bind(view, bindingComponent);
                break;
            case R.layout.profile_menu_credit:
                binding = ProfileMenuCreditBinding.bind(view, bindingComponent);
                break;
            case R.layout.view_chat_freelimitation:
                binding = ViewChatFreelimitationBinding.bind(view, bindingComponent);
                break;
            case R.layout.view_chat_remaining:
                binding = ViewChatRemainingBinding.bind(view, bindingComponent);
                break;
            case R.layout.view_chat_system_message:
                binding = ViewChatSystemMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.view_credits_item:
                binding = ViewCreditsItemBinding.bind(view, bindingComponent);
                break;
        }
        return binding;
    }
    // no merge layouts are bound from multiple root views
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * A switch on a null String throws NullPointerException, so null is mapped to 0 before the
     * switch.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag must equal a case exactly, including the _0 suffix, so "layout/profile_menu" or
        // "layout/profile_menu_1" falls through to return 0. String cases are matched by equality,
        // so their order here has no effect.
        switch(tag) {
            case "layout/dialog_invitation_sent_0":
                return R.layout.dialog_invitation_sent;
            case "layout/fragment_credits_overview_0":
                return R.layout.fragment_credits_overview;
            case "layout/profile_menu_0":
                return R.layout.profile_menu;
            case "layout/chat_object_left_item_0":
                return R.layout.chat_object_left_item;
            case "layout/chat_object_session_ending_view_0":
                return R.layout.chat_object_session_ending_view;
            case "layout/fragment_one_to_one_session_chat_0":
                return R.layout.fragment_one_to_one_session_chat;
            case "layout/view_chat_remaining_0":
                return R.layout.view_chat_remaining;
            case "layout/activity_redeem_credit_0":
                return R.layout.activity_redeem_credit;
            case "layout/view_chat_system_message_0":
                return R.layout.view_chat_system_message;
            case "layout/profile_menu_credit_0":
                return R.layout.profile_menu_credit;
            case "layout/view_chat_freelimitation_0":
                return R.layout.view_chat_freelimitation;
            case "layout/dialog_chat_review_0":
                return R.layout.dialog_chat_review;
            case "layout/fragment_credits_topup_0":
                return R.layout.fragment_credits_topup;
            case "layout/fragment_credits_payment_0":
                return R.layout.fragment_credits_payment;
            case "layout/chat_object_right_item_0":
                return R.layout.chat_object_right_item;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/view_credits_item_0":
                return R.layout.view_credits_item;
        }
        return 0;
    }

    /**
     * The nested holder builds sKeys when the class is first initialized, which happens on first
     * access. Index i must name the BR constant whose value is i; for example, index 6 is "user"
     * and BR.user is 6. A new variable therefore goes in at the same position in both places.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[] {
                "_all"
                ,"amount"
                ,"dataItems"
                ,"isChangeDuration"
                ,"presenter"
                ,"totalCredits"
                ,"user"
                ,"userName"
                ,"viewModel"};
    }
}
