/*
 * Requests payment for a top-up and reduces the nested reply to its WeChat payment parameters.
 * buildUseCase passes the Request's user and top-up ids to provider.payForTopUp and maps each
 * emitted reply through data, pay, paymentRecord, payInformation and wechatPay to payParamsInfo.
 * The io and ui schedulers and the credential repository go up to NetworkUseCase.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.data.model.PaymentParams
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import javax.inject.Inject

import rx.Observable

class PayForTopUp @Inject constructor(
        provider: DataProvider,
        schedulerProvider: BaseSchedulerProvider,
        credentialRepository: CredentialRepository)
    : NetworkUseCase<PayForTopUp.Request, PaymentParams>(credentialRepository,
        schedulerProvider.io(),
        schedulerProvider.ui(),
        provider) {

    override fun buildUseCase(requestValues: Request): Observable<PaymentParams> =
            provider.payForTopUp(requestValues.userId, requestValues.topUpId)
                    .map {
                        it.data.pay.paymentRecord.payInformation.wechatPay.payParamsInfo
                    }


    class Request(val userId: String, val topUpId: String)

    /**
     * Mirrors the chain read in buildUseCase; every level is lateinit, so a level left unset
     * throws when first read instead of yielding null, and map then emits that as an error.
     */
    class Response {
        lateinit var data: Wrapper

        class Wrapper {
            lateinit var pay: AccountRecords

            class AccountRecords {
                lateinit var paymentRecord: PaymentRecords
            }

            class PaymentRecords {
                lateinit var payInformation: PayInformation
            }

            class PayInformation {
                lateinit var wechatPay: WeChatPay
            }

            class WeChatPay {
                lateinit var payParamsInfo: PaymentParams
            }
        }
    }

}
