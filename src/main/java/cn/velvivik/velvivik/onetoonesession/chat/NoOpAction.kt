/*
 * An Action0 whose call does nothing, for callers that require an action.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import rx.functions.Action0

internal object NoOpAction : Action0 {
    override fun call() {
        // no-op
    }

}
