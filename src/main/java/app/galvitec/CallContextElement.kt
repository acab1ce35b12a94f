/*
 * Coroutine context element carrying another context, looked up by its companion KEY.
 */
package app.galvitec

import kotlin.coroutines.CoroutineContext

class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = KEY

    companion object KEY : CoroutineContext.Key<CallContextElement>
}
