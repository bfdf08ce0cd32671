/*
 * Fetches one-on-one session prices as a PriceTable, unwrapping the response's data object before
 * emitting it.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.data.model.PriceTable
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import com.squareup.moshi.Json

import javax.inject.Inject

import rx.Observable

/**
 * Fetch one-on-one session prices in credits
 */
class GetSessionPrices @Inject constructor(provider: DataProvider,
                                           schedulerProvider: BaseSchedulerProvider,
                                           credentialRepository: CredentialRepository)
    : NetworkUseCase<Unit, PriceTable>
        (credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider) {

    /**
     * Each response maps to data.dataWrapper; a lateinit field never filled by parsing throws when
     * read, and map passes that to subscribers as an error.
     */
    override fun buildUseCase(param: Unit): Observable<PriceTable> =
            provider.getSessionPrices().map { it.data.dataWrapper }

    class NetworkResponse {

        lateinit var data: Wrapper

        class Wrapper {

            @field:Json(name = "getOneOnOneSessionPriceCredits")
            lateinit var dataWrapper: PriceTable
        }
    }
}
