package cn.velvivik.velvivik.credit.topup

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.credit.domain.GetTopUpItems
import cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel
import cn.velvivik.velvivik.credit.topup.model.ViewModel

import javax.inject.Inject

import rx.Observable

/**
 * CreditTopUpPresenter implements CreditTopUpContract.Presenter
 *
 * A Presenter is 'injected' by CreditTopUpContract.Module,
 *
 * where it provides instance graph with a View dependency
 * object, so it is injectable from the view.
 */
class CreditTopUpPresenter @Inject constructor() : CreditTopUpContract.Presenter {

    @Inject lateinit var mNavigator: CreditTopUpContract.Navigator
    @Inject lateinit var mView: CreditTopUpContract.View
    @Inject lateinit var mViewModel: ViewModel
    @Inject lateinit var mGetTopUpItems: GetTopUpItems

    /**
     * Does nothing unless both the item and its entity are non-null.
     */
    override fun onCreditItemSelected(item: TopUpItemViewModel?) {
        item?.let {
            item.entity?.let {
                mNavigator.goToPayment(mViewModel.user, it)
            }
        }
    }

    override fun onStart() {
        // Set before subscribing so the loading state shows during the fetch.
        mViewModel.isLoadingData.set(true)
        mViewModel.topUpItems.clear()

        // Items are added one by one as they arrive. finallyDo runs on both completion and error,
        // so the loading flag is always cleared.
        mGetTopUpItems
                .execute(Unit)
                .flatMap { Observable.from(it.data.items) }
                .map { TopUpItemViewModel(it) }
                .doOnNext { mViewModel.topUpItems.add(it) }
                .finallyDo {
                    // Mark the third and sixth credits as best seller and best price
                    with(mViewModel.topUpItems, {
                        // Index 2 is the third item. With fewer than three items, no label is set.
                        if (size > 2) {
                            (get(2) as TopUpItemViewModel).labelRes = R.string.creditsTopUp_bestSeller
                        }
                        if (size > 5) {
                            (get(5) as TopUpItemViewModel).labelRes = R.string.creditsTopUp_bestPrice
                        }
                    })
                    mViewModel.isLoadingData.set(false)
                    // Refreshes all bound properties after the labels and the loading flag change.
                    mViewModel.notifyChange()
                }
                // Items are handled in doOnNext; errors are ignored
                .subscribe({
                }, {
                }, {
                })
    }
}
