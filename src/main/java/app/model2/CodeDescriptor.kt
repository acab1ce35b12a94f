package app.model2

import kotlinx.serialization.Serializable

/** A descriptor known by its number only; a higher [code] is newer. */
@Serializable
data class CodeDescriptor(
    val key: String,
    val title: String,
    val enabled: Boolean,
    val code: Int,
) : Descriptor() {
    override fun key(): String = key

    override fun title(): String = title

    override fun isEnabled(): Boolean = enabled
}
