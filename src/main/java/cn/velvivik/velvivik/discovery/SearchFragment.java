/*
 * Runs the search screen: a text field, a two-tab pager holding a user-result page and a
 * hashtag-result page, a progress bar and a no-data message. A search starts when the keyboard
 * search key is pressed, when a tab is selected and on every resume. Each time it searches for the
 * page currently shown, using the current input text. The presenter built in newPresenter calls
 * back into the display methods, which send result lists to the matching child page or switch the
 * loader and message. onViewCreated must create the child pages before any display callback or
 * clear tap, because those methods use the two page fields directly.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.ViewPagerAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment<SearchContract.Presenter> implements SearchContract.View {
    /**
     * Tab and page indices. The user page must be 0 and the hashtag page 1, because tabs are added
     * in that order and the pager stores its pages under these keys.
     */
    public static final int SEARCH_BY_USER_POS = 0;
    public static final int SEARCH_BY_HASHTAG_POS = 1;

    @Inject
    CredentialRepository credentialRepository;
    @Inject
    Follow follow;
    @Inject
    GetHashtags getHashtags;
    @Inject
    SearchByUsername searchByUsername;
    @Inject
    Unfollow unfollow;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.search_input)
    EditText searchInputEditText;
    @BindView(R.id.search_progress)
    ProgressBar searchProgressBar;
    @BindView(R.id.search_tab)
    TabLayout searchTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.search_view_pager)
    ViewPager viewPager;

    /**
     * Kept on the fragment object, so a recreated view can reuse the same child pages.
     */
    private ViewPagerAdapter pagerAdapter;
    private TabContract.View parentView;
    private SearchByCriteriaFragment searchByHashtagFragment;
    private SearchByCriteriaFragment searchByUserFragment;

    private void clearInput(){
        // Hiding both lists, the message and the loader returns the screen to its blank state
        // before the text is emptied.
        searchByUserFragment.hideRecyclerView();
        searchByHashtagFragment.hideRecyclerView();

        noDataView.setVisibility(View.GONE);
        searchProgressBar.setVisibility(View.GONE);
        // Emptying the text also fires the TextWatcher, which removes the clear icon.
        searchInputEditText.getText().clear();

        displayKeyboard();
    }

    private void displayKeyboard(){
        // Focus is requested first so the soft keyboard has a field to attach to.
        searchInputEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInputEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when no field is taking keyboard input.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void searchHashtags() {
        String keyword = searchInputEditText.getText().toString();
        presenter.searchHashtag(keyword);
    }

    private void searchUser() {
        String keyword = searchInputEditText.getText().toString();
        // User searches also pass the signed-in user's id from the credential store, along with
        // the keyword.
        presenter.searchUser(keyword, credentialRepository.getUserId());
    }

    private void setupEditText() {
        displayKeyboard();
        searchInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key starts a search, and the page shown decides which
                // kind.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (viewPager.getCurrentItem() == SEARCH_BY_USER_POS) {
                        searchUser();
                    } else {
                        searchHashtags();
                    }
                }

                // Returning false lets the system go on with its default handling of the action.
                return false;
            }
        });

        searchInputEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s){
                // A non-empty field shows the search icon on the left and a clear icon on the
                // right; an empty field shows only the search icon.
                if (s.length() > 0){
                    Drawable rightDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_clear_search, null);

                    searchInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search_small, null),
                            null,
                            rightDrawable,
                            null
                    );
                } else {
                    searchInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_search_small,
                            0,
                            0,
                            0
                    );
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
                // Resets to the search icon alone before every edit; afterTextChanged then brings
                // back the clear icon if text remains.
                searchInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_small,
                        0,
                        0,
                        0
                );
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
            }
        });
        searchInputEditText.setOnTouchListener(new View.OnTouchListener(){
            // Index of the right-hand drawable in the left, top, right, bottom array returned by
            // getCompoundDrawables.
            final int DRAWABLE_RIGHT = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event){
                if (event.getAction() == MotionEvent.ACTION_UP){
                    Drawable clearDrawable = searchInputEditText.getCompoundDrawables()[DRAWABLE_RIGHT];

                    // The clear drawable is present only while the field has text, so taps on an
                    // empty field pass through.
                    if (clearDrawable != null){
                        // The tap area starts one icon width plus padding in from the right edge.
                        // For example, width 1000, icon 48 and padding 16 give 936, so taps at x ≥
                        // 936 clear the input.
                        int clearTextStartPosition = (int) (searchInputEditText.getWidth() - clearDrawable.getBounds().width()
                                - getResources().getDimension(R.dimen.search_input_drawable_padding));

                        if (event.getX() >= clearTextStartPosition){
                            clearInput();

                            // Returning true consumes the event, so the field's own touch handling
                            // does not run for this tap.
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    private void setupViewPager() {
        // An existing adapter means the view was recreated while this fragment object lived on, so
        // its pages are picked up again instead of being created anew.
        if (pagerAdapter != null){
            searchByUserFragment = (SearchByCriteriaFragment) pagerAdapter.getItem(SEARCH_BY_USER_POS);
            searchByHashtagFragment = (SearchByCriteriaFragment) pagerAdapter.getItem(SEARCH_BY_HASHTAG_POS);
        } else {
            // The adapter starts with an empty array and gets the two pages through setItem.
            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), new SparseArrayCompat<Fragment>());

            SparseArrayCompat<Fragment> fragmentSparseArray = new SparseArrayCompat<>();
            searchByUserFragment = SearchByCriteriaFragment.newInstance(SEARCH_BY_USER_POS);
            searchByHashtagFragment = SearchByCriteriaFragment.newInstance(SEARCH_BY_HASHTAG_POS);
            fragmentSparseArray.put(SEARCH_BY_USER_POS, searchByUserFragment);
            fragmentSparseArray.put(SEARCH_BY_HASHTAG_POS, searchByHashtagFragment);

            pagerAdapter.setItem(fragmentSparseArray);
        }

        viewPager.setAdapter(pagerAdapter);
        // Page swipes move the tab indicator, and the tab listener below does the reverse, so tab
        // and page stay in step.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(searchTab)
        );
        viewPager.setCurrentItem(SEARCH_BY_USER_POS);

        // Tabs are added in the same order as the page keys, so tab position equals page index.
        searchTab.addTab(searchTab.newTab().setText(R.string.search_tab_by_user));
        searchTab.addTab(searchTab.newTab().setText(R.string.search_tab_by_hashtag));

        searchTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The super call switches the pager to the chosen page before the search for that
                // tab starts.
                super.onTabSelected(tab);

                if (tab.getPosition() == SEARCH_BY_USER_POS) {
                    searchInputEditText.setHint(R.string.search_by_user_hint);
                    searchUser();
                } else {
                    searchInputEditText.setHint(R.string.search_by_hashtag_hint);
                    searchHashtags();
                }
            }
        });
    }

    @Override
    public void displayFoundHashtags(List<Hashtag> hashtags) {
        // Results go to the child page created for hashtags, whose view must already exist.
        searchByHashtagFragment.showHashtagResult(hashtags);
    }

    @Override
    public void displayFoundUser(List<User> user) {
        searchByUserFragment.showUserResult(user);
    }

    @Override
    public void displayNoResultFound() {
        // The message stays visible until a new search shows the loader or the input is cleared.
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText(R.string.search_no_result);
    }

    @Override
    public void displaySearchError() {
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText(R.string.network_error_coco);
    }

    @Override
    public void displaySearchingLoader() {
        // Starting a search hides the old message and both result lists, so stale results from
        // either tab are not shown during loading.
        searchProgressBar.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);

        searchByUserFragment.hideRecyclerView();
        searchByHashtagFragment.hideRecyclerView();
    }

    @Override
    public void hideSearchingLoader() {
        searchProgressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isFinishing() {
        // The view counts as finishing whenever no view is attached, whether it was destroyed or
        // not yet created.
        return getView() == null;
    }

    @Override
    protected SearchContract.Presenter newPresenter() {
        // The presenter gets the two search use cases and this fragment as its view.
        return new SearchPresenter(searchByUsername, getHashtags, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TabContract.View, since cancel pops the back stack
        // through it.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(String.format("%s must implement TabContract.View", context.toString()));
        }

        this.parentView = (TabContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the use cases and other fields are set
        // before anything super.onCreate triggers.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.parentView = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reruns the search for the page shown with whatever text is in the field,
        // which refreshes results after returning from another screen.
        if (viewPager.getCurrentItem() == SEARCH_BY_USER_POS) {
            searchUser();
        } else {
            searchHashtags();
        }
    }

    @OnClick(R.id.search_title_cancel)
    public void onSearchCancel() {
        // The keyboard is hidden first, and then the host removes this screen from the back stack.
        hideSoftKeyBoard();
        parentView.popBackStack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The edit text is set up before the pager; its listeners read viewPager and the page
        // fields only when triggered, and by then setupViewPager has run.
        setupToolbar(toolbar, toolbarTitle, false, this.getString(R.string.search_toolbar_title));
        setupEditText();
        setupViewPager();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        // Stores the presenter in the base class field that searchUser and searchHashtags call.
        this.presenter = presenter;
    }
}
