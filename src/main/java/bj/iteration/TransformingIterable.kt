/*
 * Pairs a source sequence with a transformer as a Sequence of results. Each iterator() call builds
 * a new TransformingIterator from this object.
 */
package bj.iteration

import iterators.TransformingIterator

class TransformingIterable<T, R>(
val source: Sequence<T>, val transformer: (T) -> R): Sequence<R>
{
    override fun iterator(): Iterator<R>
    {
        return TransformingIterator(this)
    }
}
