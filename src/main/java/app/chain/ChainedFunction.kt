/*
 * Joins two Modifier values into one. Queries, folding and the string form visit first and then
 * second, and equality compares both parts in the same order.
 */
package app.chain

internal class ChainedFunction(
    val first: Modifier,
    val second: Modifier
) : Modifier {

    override fun any(predicate: (ZoneProvider) -> Boolean): Boolean =
        first.any(predicate) || second.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is ChainedFunction && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    /**
     * Folds left to right: second starts from the value that folding first produced.
     */
    override fun <R> fold(initial: R, operation: (R, ZoneProvider) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun toString(): String = "[" + fold("", JOINER) + "]"
}
