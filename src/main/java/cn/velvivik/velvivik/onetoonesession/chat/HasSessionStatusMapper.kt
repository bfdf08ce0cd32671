/*
 * Maps a status list to true if non-empty, false if empty, and null if the list is null.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus

import rx.functions.Func1

internal object HasSessionStatusMapper : Func1<List<SessionOneOnOneStatus>?, Boolean?> {
    override fun call(list: List<SessionOneOnOneStatus>?): Boolean? = list?.isNotEmpty()
}
