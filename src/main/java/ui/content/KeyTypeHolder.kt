/*
 * Bundles a key and type for KeyedType with a two-argument function and a KeyStore.
 */
package ui.content

import app.flow.KeyFunction
import app.scroll.KeyedType
import keys.KeyStore

class KeyTypeHolder(
    override val key: KeyFunction,
    val keyCompute: Function2<*, *, *>,
    override val type: KeyFunction,
    val store: KeyStore
) : KeyedType
