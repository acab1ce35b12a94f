/*
 * Decodes a list of JSON strings into flags, dropping entries that are empty, JSON null or fail
 * with a SerializationException; it returns null rather than an empty list.
 */
package app.userprofile

import telmeto.userprofile.UserProfileFlag
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object UserProfileFlagListParser {
    fun fromExportStrings(stringList: List<String>?): ArrayList<UserProfileFlag>? {
        if (stringList.isNullOrEmpty()) return null
        val objects = ArrayList<UserProfileFlag>()
        for (content in stringList) {
            val obj = if (content.isEmpty()) null
            else try {
                Json.decodeFromString(UserProfileFlag.serializer().nullable, content)
            } catch (_: SerializationException) {
                null
            }
            obj?.let { objects.add(it) }
        }
        // e.g. ["", "null"] drops both entries and gives null.
        return if (objects.isEmpty()) null else objects
    }
}
