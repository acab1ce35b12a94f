/*
 * A reusable function object that maps any Sequence to its iterator and carries the reflection
 * data of Sequence.iterator. INSTANCE is the shared copy, with arity 1.
 */
package bj.iteration

import kotlin.jvm.internal.FunctionReferenceImpl

class IteratorFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Sequence<*>, Any?>
{
    override fun invoke(p0: Sequence<*>): Iterator<*>
    {
        return p0.iterator()
    }

    companion object
    {
        val INSTANCE = IteratorFunctionReference(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }
}
