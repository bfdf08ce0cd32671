/*
 * Selects the last status of a list, or null when the list is null.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus

import rx.functions.Func1

internal object LastSessionStatusSelector : Func1<List<SessionOneOnOneStatus>?, SessionOneOnOneStatus?> {

    override fun call(list: List<SessionOneOnOneStatus>?): SessionOneOnOneStatus? {
        // Expects a non-empty list: an empty one gives index -1 and get throws.
        return list?.get(list.size - 1)
    }
}
