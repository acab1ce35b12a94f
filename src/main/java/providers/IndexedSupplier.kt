package providers

/**
 * The `(owner, kind)` supplier behind `FlowPipelineBuilder.lazyValue` (kind 7). It is the same
 * supplier as `app.startup.DeferredTask`, whose kind 7 casts its owner to `FlowPipelineBuilder` and
 * turns the builder's `events` flow into a state flow in the builder's `scope`. DeferredTask is an
 * R8-merged class that is not built, and `FlowPipelineBuilder` has no `events` flow, so what the
 * value holds is not known here; nothing reads `lazyValue`, and reading it fails loudly rather than
 * handing out a made-up value.
 */
class IndexedSupplier(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        throw IllegalStateException(
            "kind $kind of ${owner.javaClass.simpleName}'s lazy value is app.startup.DeferredTask's, which is not built",
        )
}
