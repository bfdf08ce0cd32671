/*
 * Binds a WeChat ID to a user account and emits the user from the response, passing the io and ui
 * schedulers and the credential repository to NetworkUseCase.
 */
package cn.velvivik.velvivik.credit.domain

import cn.velvivik.velvivik.NetworkUseCase
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.DataProvider
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.util.BaseSchedulerProvider

import javax.inject.Inject

import rx.Observable

/**
 * Bind user's WeChat ID to their account
 */
class BindWeChatId @Inject constructor(provider: DataProvider,
                                       schedulerProvider: BaseSchedulerProvider,
                                       credentialRepository: CredentialRepository)
    : NetworkUseCase<BindWeChatId.Request, User>
        (credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider) {

    /**
     * The filter drops responses without a user, so such a call emits nothing, neither null nor an
     * error.
     */
    override fun buildUseCase(requestValues: Request): Observable<User?> = provider.bindWeChat(requestValues.userID, requestValues.weChatId)
            .filter { it.user != null }
            .map { it.user }

    class Request(val userID: String, val weChatId: String)

}
