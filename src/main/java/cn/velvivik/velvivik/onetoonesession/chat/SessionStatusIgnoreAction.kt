/*
 * An Action1 that accepts a possibly null session status and ignores it.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus

import rx.functions.Action1

internal object SessionStatusIgnoreAction : Action1<SessionOneOnOneStatus?> {
    override fun call(status: SessionOneOnOneStatus?) {
        // Do nothing
    }

}
