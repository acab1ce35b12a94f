package app.model2

import kotlinx.serialization.Serializable

/**
 * A descriptor with a dotted [name] such as "1.10.2" besides its [code]; the name's numeric
 * segments decide which is newer, the code breaks a tie.
 */
@Serializable
data class NamedDescriptor(
    val key: String,
    val title: String,
    val enabled: Boolean,
    val name: String,
    val code: Int,
) : Descriptor() {
    override fun key(): String = key

    override fun title(): String = title

    override fun isEnabled(): Boolean = enabled
}
