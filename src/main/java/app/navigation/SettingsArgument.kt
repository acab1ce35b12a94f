/*
 * Screen argument with a title and a non-empty list of setting keys. SettingsArgumentSerializer2
 * encodes it and takes the list serializer from the companion array.
 */
package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SettingsArgumentSerializer2::class)
data class SettingsArgument(
  val title: String,
  val settingKeys: List<String>,
) : ConfigUpdate() {
  /**
   * The serializer builds values through this constructor, so decoding an empty settingKeys list
   * also throws IllegalArgumentException.
   */
  init {
    require(settingKeys.isNotEmpty()) { "Setting keys must not be empty" }
  }

  companion object {
    // Serializers of the properties; null where the built-in string serializer is used
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(String.serializer()))
  }
}
