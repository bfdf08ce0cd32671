/*
 * Pulls the one-on-one status list out of a SessionByThreadId response as an Rx Func1, passing
 * null through unchanged.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId

import rx.functions.Func1

internal object SessionListSelector : Func1<SessionByThreadId.ResponseValues, List<SessionOneOnOneStatus>?> {
    override fun call(values: SessionByThreadId.ResponseValues): List<SessionOneOnOneStatus>? = values.sessionOneOnOneByThreadId
}
