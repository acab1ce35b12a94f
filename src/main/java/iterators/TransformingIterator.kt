package iterators

import bj.iteration.TransformingIterable

/**
 * Iterator over a [TransformingIterable]: walks the view's source and hands out each element
 * passed through the view's transformer, one at a time, as it is asked for.
 */
class TransformingIterator<T, R>(private val view: TransformingIterable<T, R>) : Iterator<R> {
    private val source: Iterator<T> = view.source.iterator()

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): R = view.transformer(source.next())
}
