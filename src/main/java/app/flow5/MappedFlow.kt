package app.flow5

import androidx.compose.ui.graphics.Color
import app.navigation.DynamicColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream]'s values through the transform [kind] selects; kind 6: a colour as its [DynamicColor]. */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(map(it)) }
    }

    /** One value as this flow hands it on. */
    fun map(value: Any?): Any? = when (kind) {
        6 -> DynamicColor((value as Color).value.toLong())
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
