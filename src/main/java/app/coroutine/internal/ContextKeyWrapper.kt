/*
 * Context key that unwraps a nested wrapper, so key always holds the innermost non-wrapper key.
 */
package app.coroutine.internal

import core.ContextKey

class ContextKeyWrapper(
    baseKey: ContextKey,
    val keyCast: Function1<Element, Element?>
) : ContextKey {
    val key: ContextKey = if (baseKey is ContextKeyWrapper) baseKey.key else baseKey
}
