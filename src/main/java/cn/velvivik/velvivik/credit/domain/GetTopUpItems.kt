/*
 * Fetches top-up items and emits the whole Response, so callers read data.items themselves.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.data.model.TopUp
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import com.squareup.moshi.Json

import javax.inject.Inject

import rx.Observable

/**
 * Fetch top up items
 */
class GetTopUpItems @Inject constructor(provider: DataProvider,
                                        schedulerProvider: BaseSchedulerProvider,
                                        credentialRepository: CredentialRepository)
    : NetworkUseCase<Unit, GetTopUpItems.Response>
        (credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider) {

    /**
     * No unwrapping happens here, unlike GetSessionPrices, and the request value is ignored.
     */
    override fun buildUseCase(requestValues: Unit?): Observable<Response> = provider.getTopUpItems()

    class Response {

        lateinit var data: Wrapper

        class Wrapper {

            /**
             * The key getCreditsConfig fills items, and the annotation targets the backing field
             * so the parser applies the name there.
             */
            @field:Json(name = "getCreditsConfig")
            lateinit var items: List<TopUp>
        }
    }
}
