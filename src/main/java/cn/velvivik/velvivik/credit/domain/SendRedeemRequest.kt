/*
 * Sends a redeem request for an amount and reports a Boolean. buildUseCase passes the Float, or 0f
 * when it is null, to provider.sendRedeemRequest and maps the reply to true exactly when
 * data.sendRedeemRequest is null.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import javax.inject.Inject

import rx.Observable

class SendRedeemRequest @Inject constructor(
        provider: DataProvider,
        schedulerProvider: BaseSchedulerProvider,
        credentialRepository: CredentialRepository
) : NetworkUseCase<Float, Boolean>(credentialRepository,
        schedulerProvider.io(),
        schedulerProvider.ui(),
        provider
) {
    override fun buildUseCase(requestValues: Float?): Observable<Boolean> =
            provider.sendRedeemRequest(requestValues ?: 0f)
                    .map {
                        it.data.sendRedeemRequest == null
                    }

    class Response {
        lateinit var data: Wrapper

        class Wrapper {
            /**
             * Unlike data, this is nullable with a null default, so the check in buildUseCase can
             * read it without throwing.
             */
            var sendRedeemRequest: Any? = null
        }
    }
}
