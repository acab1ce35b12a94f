package proto

/** An action kind 13 of `action.search.loader.LambdaDispatcher` runs. */
interface ProtoWriter {
    fun invoke()
}
