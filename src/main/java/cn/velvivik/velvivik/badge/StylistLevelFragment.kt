/*
 * Fragment for the stylist levels screen that injects itself, inflates the stylist levels layout,
 * binds its toolbar views and titles the toolbar. Its presenter type is BadgeContract.Presenter,
 * created as a BadgePresenter by newPresenter or supplied through setPresenter.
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

class StylistLevelFragment : BaseFragment<BadgeContract.Presenter>(), BadgeContract.View {

    companion object {

        fun newInstance(): StylistLevelFragment {
            return StylistLevelFragment()
        }

    }

    @BindView(R.id.toolbar) lateinit var toolbar: android.support.v7.widget.Toolbar
    @BindView(R.id.toolbar_title) lateinit var toolbarTitle: AppCompatTextView

    override fun newPresenter(): BadgeContract.Presenter = BadgePresenter()

    /**
     * Returns true whenever no view exists, which covers both the time before onCreateView returns
     * and the time after the view is destroyed.
     */
    override fun isFinishing(): Boolean = view == null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so injected members are set by the time the base class's
        // onCreate runs.
        context.let { VelviVikApp.get(it).component().inject(this) }
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater!!.inflate(R.layout.fragment_stylist_levels, container, false)
    }

    override fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind first, because the toolbar fields are lateinit and setupToolbar would throw if it
        // read them unbound.
        ButterKnife.bind(this, view!!)
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.stylist_levels))
    }

    override fun setPresenter(presenter: BadgeContract.Presenter) {
        this.presenter = presenter
    }
}
