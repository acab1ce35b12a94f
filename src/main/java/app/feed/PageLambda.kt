package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class PageLambda(
    val owner: Any?,
    val index: Int,
    val kind: Int
) : () -> Any? {

    /**
     * Kind 0 expects owner to be a LazyStaggeredGridState, and the other kinds a CallableDescriptor.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // True once the chosen visible item is within `index` items of the end.
                val snapshot = (owner as LazyStaggeredGridState).layoutInfo
                val total = snapshot.totalItemsCount
                val last = snapshot.visibleItemsInfo.lastOrNull()
                return (last?.index ?: 0) >= total - 1 - index
            }
            else -> {
                // index must lie within valueParameters, whose elements are ValueParameterDescriptors.
                val node = (owner as CallableDescriptor).valueParameters.get(index)
                return node as ValueParameterDescriptor
            }
        }
    }
}
