package app.content.id

import kotlinx.serialization.Serializable

/** Id of a style; its key prefix is "id~s" (see [Id.toKey] and [IdParser]). */
@Serializable(StyleIdSerializer::class)
data class StyleId(val name: String) : Id() {
    override fun rawValue(): String = name
}
