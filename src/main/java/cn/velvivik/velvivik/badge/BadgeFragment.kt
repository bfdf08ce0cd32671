/*
 * Fragment for the badges screen that injects itself, inflates the badges layout, binds its
 * toolbar views and titles the toolbar. Its presenter is a BadgePresenter from newPresenter, and
 * setPresenter stores one that a caller supplies.
 */
package cn.velvivik.velvivik.badge

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import cn.velvivik.velvivik.BaseFragment
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R

class BadgeFragment : BaseFragment<BadgeContract.Presenter>(), BadgeContract.View {

    companion object {

        fun newInstance(): BadgeFragment {
            return BadgeFragment()
        }

    }

    @BindView(R.id.toolbar) lateinit var toolbar: android.support.v7.widget.Toolbar
    @BindView(R.id.toolbar_title) lateinit var toolbarTitle: AppCompatTextView

    override fun newPresenter(): BadgeContract.Presenter = BadgePresenter()

    /**
     * True whenever the fragment has no view, which is before onCreateView returns and after the
     * view is destroyed.
     */
    override fun isFinishing(): Boolean = view == null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        context.let { VelviVikApp.get(it).component().inject(this) }
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater!!.inflate(R.layout.fragment_badges, container, false)
    }

    override fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before setupToolbar, because toolbar and toolbarTitle are lateinit and
        // reading them unbound throws.
        ButterKnife.bind(this, view!!)
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.badges))
    }

    override fun setPresenter(presenter: BadgeContract.Presenter) {
        this.presenter = presenter
    }
}
