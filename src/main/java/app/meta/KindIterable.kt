/*
 * Picks an iterator for one stored source by an integer kind: kinds 0 to 2 cast the source to a
 * descriptor, element sequence or array, and any other kind treats it as a function returning an
 * iterator.
 */
package app.meta

import app.iteration.ElementSequence
import app.iteration.IndexingIterator
import app.serial.unsigned.GeneratedSerialDescriptor

/**
 * Iterable over one of several kinds of sources; [kind] selects how [source] is iterated.
 */
class KindIterable private constructor(val kind: Int, val source: Any) : Iterable<Any?> {
    /**
     * A function source always gets kind 3, which falls to the else branch, so every iterator()
     * call invokes the function again.
     */
    constructor(source: Function0<Iterator<*>>) : this(3, source)
    constructor(source: Any, kind: Int) : this(kind, source)

    override operator fun iterator(): Iterator<Any?> = when (kind) {
        0 -> SourceIterator(source as GeneratedSerialDescriptor)
        1 -> (source as ElementSequence).iterator()
        2 -> (source as Array<Any?>).iterator()
        else -> IndexingIterator((source as Function0<Iterator<*>>).invoke())
    }
}
