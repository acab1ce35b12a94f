package app.flow3

import kotlin.coroutines.CoroutineContext

/** The four coroutine contexts the app-wide event bus's scopes run in (`SingleDefinitions2` kind 1). */
interface ContextProvider {
    fun firstContext(): CoroutineContext

    fun secondContext(): CoroutineContext

    fun thirdContext(): CoroutineContext

    fun fourthContext(): CoroutineContext
}
