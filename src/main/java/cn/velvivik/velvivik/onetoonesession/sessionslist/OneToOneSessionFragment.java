/*
 * Shows the user's one-to-one chat sessions and connects that list to the presenter and to the
 * instant-messaging SDK. onViewCreated binds the views, creates the adapter and passes the
 * fragment arguments to the presenter. onResume asks for conversations and registers for new
 * messages; onPause unregisters and unsubscribes. The presenter calls back through the view
 * methods to fill, update or empty the list. Search filters the adapter's items by a prefix of the
 * friend's username, working against a snapshot kept in localList, and cancelSearch restores that
 * snapshot.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase.GetSession;
import cn.velvivik.velvivik.profile.domain.usecase.GetListUsersInfo;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OneToOneSessionFragment extends BaseFragment<OneToOneSessionContract.Presenter> implements OneToOneSessionContract.View, TIMMessageListener {

    @BindView(R.id.session_objectives)
    RecyclerView objectiveRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.session_progress)
    ProgressBar sessionProgresBar;

    @BindView(R.id.no_session_view)
    NoSessionView noSessionView;

    @BindView(R.id.view_chat_search)
    ConstraintLayout searchBar;


    @BindView(R.id.ed_search)
    AppCompatEditText edSearch;

    /**
     * Cancel only clears the text. Leaving search mode itself goes through the home button in
     * onOptionsItemSelected.
     */
    @OnClick(R.id.btn_cancel)
    void cancelClicked() {
        clearTextClicked();
    }

    /**
     * Turns the presenter's search flag off, hides the search bar and restores the normal title.
     * It does not put the full list back by itself.
     */
    void cancelSearchView() {
        presenter.inSearch(false);
        searchBar.setVisibility(View.GONE);
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.tab_one_to_one_sessions));
    }

    @OnClick(R.id.btn_clear)
    void clearTextClicked() {
        // setText also fires the text watcher, which passes the empty keyword to the presenter as
        // well.
        edSearch.setText("");
        presenter.doSearch("");

    }

    private OneToOneSessionAdapter oneToOneSessionAdapter;
    private TabContract.View parentView;
    /**
     * Snapshot of the full list, taken at the first non-empty search and restored by cancelSearch.
     * It is dropped when the list is reloaded or the search is cancelled, so the next search takes
     * a fresh snapshot.
     */
    private List<NomalOneToOneSession> localList;

    /**
     * These injected fields are filled in onCreate, and newPresenter hands all of them to the
     * presenter.
     */
    @Inject
    CredentialRepository credentialRepository;

    @Inject
    GetSession getSession;

    @Inject
    GetProfileInfo getProfileInfo;

    @Inject
    GetListUsersInfo getListUsersInfo;

    @Inject
    GetMe getMe;


    @Inject
    SessionByThreadId sessionByThreadId;

    Menu menu;
    /**
     * True from onResume until onPause; while it is false, updateSessionStatus drops updates. Its
     * starting value is true, so updates that arrive before the first onResume are still applied.
     */
    private Boolean isFragmentAttached = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement TabContract.View. parentView then serves tab visibility and
        // fragment navigation until onDetach clears it.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(String.format("%s must implement %s",
                    context.getClass().getName(), TabContract.View.class.getName()));
        }

        parentView = (TabContract.View) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_to_one_session, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so that the use cases newPresenter passes on are already set.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        inflater.inflate(R.menu.menu_chatlist, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, and any other item id, falls through to return true, so each selection is
        // reported as handled.
        switch (item.getItemId()) {

            case android.R.id.home:
                // In search mode the up button leaves search; otherwise it pops the back stack.
                if (presenter.isInSearch()) {
                    cancelSearchView();
                } else {
                    getFragmentManager().popBackStack();
                }

                break;

            case R.id.menu_item_search:
                presenter.inSearch(true);
                searchBar.setVisibility(View.VISIBLE);
                setupToolbar(toolbar, toolbarTitle, true, getString(R.string.tab_one_to_one_sessions_search));

                break;

            case R.id.menu_item_report:
                String subject = getString(R.string.chat_report_user);
                // Opens a chooser of apps that handle mailto links, with the subject and body
                // filled in from string resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "report@mailhost.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.chat_tell_us_sometings));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.chat_send_to)));
                break;
        }

        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the search and report items are hidden while the
        // presenter reports search mode and shown otherwise.
        if (presenter.isInSearch()) {
            menu.findItem(R.id.menu_item_search).setVisible(false);
            menu.findItem(R.id.menu_item_report).setVisible(false);

        } else {
            menu.findItem(R.id.menu_item_search).setVisible(true);
            menu.findItem(R.id.menu_item_report).setVisible(true);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.tab_one_to_one_sessions));
        // The adapter is created before setupRecyclerView attaches it. The fragment itself is
        // passed in as the view interface for the rows.
        oneToOneSessionAdapter = new OneToOneSessionAdapter(getContext(), this);

        setupRecyclerView();
        // The arguments reach the presenter only after the list is set up, so whatever the
        // presenter delivers has somewhere to be shown.
        presenter.getDataArgument(getArguments());

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the setText calls in clearTextClicked and cancelSearch,
                // sends the whole current text to the presenter.
                presenter.doSearch(s.toString());
            }
        });
    }

    @Override
    protected OneToOneSessionContract.Presenter newPresenter() {
        // The fragment passes itself as the presenter's view.
        return new OneToOneSessionPresenter(credentialRepository, getSession, getProfileInfo, getListUsersInfo, getMe, sessionByThreadId, this);
    }

    public void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        objectiveRecyclerView.setLayoutManager(manager);
        objectiveRecyclerView.setAdapter(oneToOneSessionAdapter);

        // The divider orientation follows the layout manager, here vertical, so the lines are
        // drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(objectiveRecyclerView.getContext(),
                manager.getOrientation());
        objectiveRecyclerView.addItemDecoration(dividerItemDecoration);
    }


    @Override
    public void onResume() {
        super.onResume();
        isFragmentAttached = true;
        // Conversations are requested on every resume, so the list is refreshed each time the
        // fragment returns to the foreground.
        presenter.getListConversation();
        parentView.showTabView();
        // The listener is registered only while the fragment is resumed; onPause removes it.
        TIMManager.getInstance().addMessageListener(this);
        parentView.showTabView();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentAttached = false;
        // Paired with getListConversation in onResume.
        presenter.unsubscribe();
        TIMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here, so calls that use parentView need to happen between onAttach and onDetach.
        parentView = null;
    }


    @Override
    public boolean onNewMessages(List<TIMMessage> list) {

        // Only the conversation of the batch's last message is passed on, once per batch.
        // Returning false leaves the batch unconsumed.
        presenter.onNewMessageReceived(list.get(list.size() - 1).getConversation());
        return false;
    }


    @Override
    public void displaySession(List<NomalOneToOneSession> oneToOneSessions) {
        // Loading is hidden even when the list is null. A null list otherwise leaves the current
        // rows and visibility untouched.
        hideLoading();
        if (oneToOneSessions != null) {
            // A new list makes the search snapshot out of date, so the next search takes a fresh
            // copy of the items.
            localList = null;
            oneToOneSessionAdapter.setItems(oneToOneSessions);
            objectiveRecyclerView.setVisibility(View.VISIBLE);
            noSessionView.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public void showLoading() {
        // The bar is bound in onViewCreated, and this null check lets the method be called before
        // binding has happened.
        if (sessionProgresBar != null) {
            sessionProgresBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void doSearch(String keyword) {
        // Empty keywords, and any call outside search mode, change nothing. The list therefore
        // keeps its last filtered state until cancelSearch restores it.
        if (presenter.isInSearch() && !TextUtils.isEmpty(keyword)) {
            if (localList == null) {
                // The snapshot is taken once per search. Later keywords filter the snapshot, not
                // the current filtered rows, so deleting characters widens the result again.
                localList = oneToOneSessionAdapter.getItems();
            }
            List<NomalOneToOneSession> queryList = new ArrayList<>();

            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getFriend() != null) {
                    String s = localList.get(i).getFriend().getUsername();
                    // A case-sensitive prefix match: with usernames anna, Andy and bob, the
                    // keyword an keeps only anna. Sessions with no friend or with an empty
                    // username never match.
                    if (!TextUtils.isEmpty(s) && s.startsWith(keyword)) {
                        queryList.add(localList.get(i));
                    }
                }
            }
            oneToOneSessionAdapter.setItems(queryList);
            oneToOneSessionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelSearch() {
        // Clearing the text fires the watcher, which passes an empty keyword to the presenter;
        // this class's doSearch ignores empty keywords.
        edSearch.setText("");
        // With no snapshot, no filter was ever applied, so there is nothing to restore.
        if (localList != null) {
            oneToOneSessionAdapter.setItems(localList);
            oneToOneSessionAdapter.notifyDataSetChanged();
            localList = null;
        }
    }

    @Override
    public void hideLoading() {
        if (sessionProgresBar != null) {
            sessionProgresBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(OneToOneSessionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyItemDataChange(User user) {
        // Ignored until the adapter exists, and whenever the user is null.
        if (oneToOneSessionAdapter != null && user != null) {
            oneToOneSessionAdapter.itemDataChange(user);
        }
    }

    @Override
    public void onNewChatAdded(NomalOneToOneSession interview) {
        // During a search the snapshot gets the chat too. A friend it already holds, but whom the
        // filter hides, gets the new last message instead of a second row.
        if (localList != null && localList != oneToOneSessionAdapter.getItems()) {
            NomalOneToOneSession known = null;
            for (NomalOneToOneSession session : localList) {
                // Friend ids are compared ignoring case, and when several sessions match, the last
                // one in the snapshot is the one kept.
                if (session.getFriendId().equalsIgnoreCase(interview.getFriendId())) {
                    known = session;
                }
            }
            if (known != null) {
                known.setLasedMessage(interview.getLastedtMessage());
            } else {
                localList.add(interview);
            }
        }
        // The shown list gets the new chat whether or not it matches the current keyword.
        oneToOneSessionAdapter.addItem(interview);
    }

    @Override
    public void onChangeLastChatMess(TIMMessage chatMess, int position) {
        // position indexes the adapter's current list, which during a search is the filtered one.
        oneToOneSessionAdapter.changeItem(chatMess, position);
    }

    @Override
    public void itemViewClicked(NomalOneToOneSession interview) {
        presenter.itemViewClicked(interview);
    }

    @Override
    public void updateSessionStatus(SessionOneOnOneStatus sessionOneOnOneStatus) {
        // While the fragment is paused, status updates are dropped.
        if (isFragmentAttached) {
            for (int i = 0; i < oneToOneSessionAdapter.getItemCount(); i++) {
                // This is a substring test. The first shown session whose friend id occurs inside
                // the thread id is updated, and then the method returns. With thread id abc-xyz
                // and friend ids xy then xyz, the xy row is the one changed.
                if (sessionOneOnOneStatus.getThreadId().contains(oneToOneSessionAdapter.getItems().get(i).getFriendId())) {
                    String status;
                    if (sessionOneOnOneStatus.isInSession()) {
                        status = getString(R.string.chat_onGoingSession);
                    } else {
                        status = getString(R.string.chat_endedSession);
                    }
                    // Both the boolean flag and the localized status text are stored on the
                    // session before that single row is redrawn.
                    oneToOneSessionAdapter.getItems().get(i).isGoingSession = sessionOneOnOneStatus.isInSession();
                    oneToOneSessionAdapter.getItems().get(i).setSessionStatus(status);

                    oneToOneSessionAdapter.notifyItemChanged(i);
                    return;
                }

            }
        }
    }

    @Override
    public void updateUserProfile(User user, int positon) {
        // positon indexes the list that is currently shown.
        oneToOneSessionAdapter.getItems().get(positon).setFriend(user);
        oneToOneSessionAdapter.notifyItemChanged(positon);
    }

    @Override
    public void showNoSessionView() {
        // Swaps the list for the empty-state panel. A call to displaySession with a non-null list
        // swaps them back.
        objectiveRecyclerView.setVisibility(View.GONE);
        noSessionView.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public List<NomalOneToOneSession> getShownSessions() {
        return oneToOneSessionAdapter.getItems();
    }

    @Override
    public void navigateToChatDetail(User me, User friend, NomalOneToOneSession sessionOneOnOne) {
        // The cast means the host must be a TabActivity here, not just a TabContract.View, because
        // the price table is read from it.
        PriceTable priceTable = ((TabActivity) getActivity()).sessionPrices;
        // The chat fragment goes on the back stack under the chat_fragment tag, so Back returns to
        // this list.
        parentView.showFragmentWithBackStack(OneToOneChatFragment.getChatFragment(sessionOneOnOne, me, friend, priceTable),
                "chat_fragment");
    }
}
