/*
 * Hand-written kotlinx serializer for SettingsArgument with two required elements: title as a
 * plain string, and settingKeys through the list serializer at index 1 of
 * SettingsArgument.childSerializers. Decoding fills the fields either in sequence or by element
 * index and sets one bit per field. After closing the structure, it checks that both bits are
 * present before calling the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SettingsArgumentSerializer2 : GeneratedSerializer<SettingsArgument> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "telmeto.screen.ScreenArgument.SettingsArgument",
    generatedSerializer = this@SettingsArgumentSerializer2,
    elementsCount = 2,
  ).also {
    it.addElement("title",false)
    it.addElement("settingKeys",false)
  }


  /**
   * Index 1 of the companion array is non-null, so the !! does not throw. Index 0 is null because
   * title uses String.serializer() directly.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      SettingsArgument.childSerializers.get(1)!!,
    )

  override fun deserialize(decoder: Decoder): SettingsArgument = run {
    val rd = decoder.beginStructure(descriptor)
    // The empty default never reaches the result, because the bitmask check below fails unless
    // title was read.
    var field0 = ""
    var field1: List<String>? = null
    var bitMask0 = 0
    var index = 0
    // In sequential mode the format supplies both elements in order, so no indices are read.
    if (rd.decodeSequentially()) {
      field0 = rd.decodeStringElement(descriptor,0)
      bitMask0 = bitMask0 or 1
      field1 = rd.decodeSerializableElement(descriptor,1,SettingsArgument.childSerializers.get(1)
          as KSerializer<List<String>>, null)
      bitMask0 = bitMask0 or 2
    } else  {
      while (index != -1) {
        index = rd.decodeElementIndex(descriptor)
        when (index) {
          -1 -> index = -1
          0 -> {
            field0 = rd.decodeStringElement(descriptor,0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            field1 = rd.decodeSerializableElement(descriptor,1,SettingsArgument.childSerializers
                .get(1) as KSerializer<List<String>>, field1)
            bitMask0 = bitMask0 or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    rd.endStructure(descriptor)
    // Both fields are required
    if (3 != (bitMask0 and 3)) {
      // Example: input holding only title gives bitMask0 = 1, and 1 and 3 = 1, which is not 3, so
      // settingKeys is reported missing.
      throwMissingFieldException(bitMask0, 3, descriptor)
    }
    // Even with both fields present, the constructor's require still rejects an empty settingKeys
    // list.
    SettingsArgument(
      title = field0,
      settingKeys = field1!!,
    )
  }

  override fun serialize(encoder: Encoder, `value`: SettingsArgument) {
    val cd = encoder.beginStructure(descriptor)
    cd.encodeStringElement(descriptor,0,`value`.title)
    cd.encodeSerializableElement(descriptor,1,SettingsArgument.childSerializers.get(1)
        as KSerializer<List<String>>, `value`.settingKeys)
    cd.endStructure(descriptor)
  }


  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
