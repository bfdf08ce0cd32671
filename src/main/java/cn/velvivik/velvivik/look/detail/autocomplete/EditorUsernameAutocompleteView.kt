/*
 * Shows a list of followings that match typed characters, with a progress bar and a status line.
 * Each constructor inflates the layout, but the presenter and list adapter exist only after
 * setupComponents. That call must therefore run before loading, updating or clearing. A load sets
 * the searching state, and the presenter then calls back with users or an error; both paths hide
 * the progress bar again.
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
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters
import cn.velvivik.velvivik.look.editor.LookEditorContract
import cn.velvivik.velvivik.look.editor.autocomplete.EditorUsernameListAdapter

class EditorUsernameAutocompleteView : LinearLayout, EditorUsernameAutocompleteContract.View{

    /**
     * Always answers false, because the view keeps no finishing state.
     */
    override fun isFinishing(): Boolean {
        return false
    }

    override fun disconnect() {
    }

    override fun setPresenter(presenter: EditorUsernameAutocompleteContract.Presenter) {
        this.presenter = presenter
    }

    private var presenter: EditorUsernameAutocompleteContract.Presenter? = null

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView()
    }

    lateinit var rvUsername: RecyclerView
    lateinit var usernameListAdapter: EditorUsernameListAdapter
    lateinit var layoutManager: LinearLayoutManager
    private var view: LookEditorContract.View? = null
    private var getFollowingsByStaringCharacters: GetFollowingsByStartingCharacters? = null
    private var tvResults: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The layout is attached to this view, so the lookups find children inside it. The list gets a
     * vertical layout manager and is not fixed in size, so it can change as users arrive.
     */
    fun setupView(){
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_username_autocomplete, this, true)

        rvUsername = view.findViewById(R.id.lv_autocomplete_mentioned_users) as RecyclerView
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvUsername.layoutManager = layoutManager
        rvUsername.setHasFixedSize(false)
        progressBar = view.findViewById(R.id.progressBar) as ProgressBar
        tvResults = view.findViewById(R.id.tv_results) as TextView
    }

    /**
     * If setupComponents has not run, no presenter exists and the loading state stays on screen.
     */
    override fun loadAutocompleteUsername(myId: String, startingCharacters: String) {
        showLoading()
        presenter?.getUsersByStartingUsername(myId, startingCharacters)
    }

    /**
     * Needs setupComponents first, because the adapter is lateinit and reading it earlier throws.
     */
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
     * loaded resets the status to the results label, so the error text must be set after it to
     * stay visible.
     */
    override fun showSearchError(error: String) {
        loaded()
        tvResults?.text = error
    }

    /**
     * Creates the presenter with this view as its target, and an adapter that also gets the parent
     * editor view.
     */
    fun setupComponents(parentView: LookEditorContract.View, getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters) {

        view = parentView
        getFollowingsByStaringCharacters = getFollowingsByStaringCharacters

        setPresenter(EditorUsernameAutoCompletePresenter(this, getFollowingsByStartingCharacters))

        usernameListAdapter = EditorUsernameListAdapter(context, parentView)
        rvUsername.adapter = usernameListAdapter
    }

    fun clear() {
        usernameListAdapter.clear()
    }
}
