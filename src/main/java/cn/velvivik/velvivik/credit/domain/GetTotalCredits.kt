/*
 * Fetches the user's credit balance and emits it as an Int.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import javax.inject.Inject

import rx.Observable

/**
 * Get user credit balance interactor
 */
class GetTotalCredits @Inject constructor(provider: DataProvider,
                                          schedulerProvider: BaseSchedulerProvider,
                                          credentialRepository: CredentialRepository)
    : NetworkUseCase<Unit, Int>
        (credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider) {

    /**
     * A null user maps to 0, so a response without a user emits 0, which looks the same as an
     * empty balance.
     */
    override fun buildUseCase(params: Unit): Observable<Int> =
            provider.getTotalCredits().map { it.user?.credits ?: 0 }

}
