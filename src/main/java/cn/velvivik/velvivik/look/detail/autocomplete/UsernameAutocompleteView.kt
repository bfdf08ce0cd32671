/*
 * A LinearLayout that inflates a panel with a progress bar, a status label and a vertical
 * RecyclerView, and serves as the view side of the username autocomplete contract. Every
 * constructor runs setupView to bind these widgets. setupComponents must then be called to create
 * the presenter and the list adapter before any results arrive. loadAutocompleteUsername shows the
 * loading state and asks the presenter for matching users. Results come back through
 * updateAutocompleteUsernames or showSearchError, and both switch the panel back to the loaded
 * state.
 */
package cn.velvivik.velvivik.look.detail.autocomplete

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.look.detail.LookDetailContract
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters

class UsernameAutocompleteView : LinearLayout, EditorUsernameAutocompleteContract.View {

    private var progressBar: ProgressBar? = null
    private var tvResults: TextView? = null

    private var view: LookDetailContract.View? = null
    private var presenter: EditorUsernameAutocompleteContract.Presenter? = null

    lateinit var rvUsername: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var usernameListAdapter: UsernameListAdapter

    private var getFollowingsByStaringCharacters: GetFollowingsByStartingCharacters? = null

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView()
    }

    /**
     * loaded() runs first because it resets the label to the search-results string; reversing the
     * order would overwrite the error text.
     */
    override fun showSearchError(error: String ) {
        loaded()
        tvResults?.text = error
    }

    /**
     * usernameListAdapter is lateinit, so this throws UninitializedPropertyAccessException until
     * setupComponents has run.
     */
    fun clear() {
        usernameListAdapter.clear()
    }

    override fun disconnect() {
    }

    override fun isFinishing(): Boolean {
        return false
    }

    /**
     * If no presenter has been set, the safe call skips the request and the panel stays in its
     * loading state.
     */
    override fun loadAutocompleteUsername(myId: String, startingCharacters: String) {
        showLoading()
        presenter?.getUsersByStartingUsername(myId, startingCharacters)
    }

    override fun setPresenter(presenter: EditorUsernameAutocompleteContract.Presenter) {
        this.presenter = presenter
    }

    override fun updateAutocompleteUsernames(users: List<User>) {
        usernameListAdapter.addUsers(users)
        loaded()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        tvResults?.text = context.getString(R.string.searching_followings)
    }

    override fun loaded() {
        progressBar?.visibility = View.GONE
        tvResults?.text = context.getString(R.string.search_results)
    }

    /**
     * Each call builds a new presenter and a new adapter, replacing any presenter passed earlier
     * through setPresenter.
     */
    fun setupComponents(parentView: LookDetailContract.View, getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters) {
        this.view = parentView
        this.getFollowingsByStaringCharacters = getFollowingsByStaringCharacters
        this.presenter = UsernameAutoCompletePresenter(this, getFollowingsByStartingCharacters)

        this.usernameListAdapter = UsernameListAdapter(context, parentView)
        rvUsername.adapter = usernameListAdapter
    }

    fun setupView() {
        // Passing this with attachToRoot true makes the returned view this layout itself, so the
        // lookups below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_username_autocomplete, this, true)
        rvUsername = view.findViewById(R.id.lv_autocomplete_mentioned_users) as RecyclerView
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvUsername.layoutManager = layoutManager
        // False because the list's content can change its size.
        rvUsername.setHasFixedSize(false)
        progressBar = view.findViewById(R.id.progressBar) as ProgressBar
        tvResults = view.findViewById(R.id.tv_results) as TextView
    }
}
