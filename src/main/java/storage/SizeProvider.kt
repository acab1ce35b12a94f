package storage

/** A size in bytes, which kind 18 of `action.search.loader.LambdaDispatcher` gives in whole mebibytes. */
interface SizeProvider {
    fun sizeInBytes(): Long
}
