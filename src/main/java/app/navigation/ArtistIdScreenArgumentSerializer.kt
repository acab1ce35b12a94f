/*
 * Hand-written kotlinx GeneratedSerializer for ArtistIdScreenArgument that writes and reads one
 * element, artistId, through ArtistIdSerializer. Decoding accepts both sequential and indexed
 * formats, records each field it sees in a bitmask, and rejects the value when artistId is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.content.id.ArtistId
import app.content.id.ArtistIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ArtistIdScreenArgumentSerializer : GeneratedSerializer<ArtistIdScreenArgument> {
  /**
   * The sealed screen-argument serializer uses this serial name to pick the subtype, so changing
   * it changes the encoded output and stops values encoded earlier from decoding.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "telmeto.screen.ScreenArgument.ArtistIdScreenArgument",
    generatedSerializer = this@ArtistIdScreenArgumentSerializer,
    elementsCount = 1,
  ).also {
    it.addElement("artistId",false)
  }


  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ArtistIdSerializer,
    )

  /**
   * Bit 1 of bitMask0 is set only after field0 is assigned, and both the missing-field check and
   * the later !! rely on that.
   */
  override fun deserialize(decoder: Decoder): ArtistIdScreenArgument = run {
    val rd = decoder.beginStructure(descriptor)
    var field0: ArtistId? = null
    var bitMask0 = 0
    var index = 0
    if (rd.decodeSequentially()) {
      field0 = rd.decodeSerializableElement(descriptor,0,ArtistIdSerializer,null)
      bitMask0 = bitMask0 or 1
    }
    else  {
      // decodeElementIndex returns -1 when the structure is done, and any index other than 0
      // raises UnknownFieldException.
      while (index != -1) {
        index = rd.decodeElementIndex(descriptor)
        when (index) {
          -1 -> index = -1
          0 -> {
            // A repeated artistId key replaces field0, and the earlier value is passed in as the
            // previous one.
            field0 = rd.decodeSerializableElement(descriptor,0,ArtistIdSerializer, field0)
            bitMask0 = bitMask0 or 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    rd.endStructure(descriptor)
    // The artist id is required
    if (1 != (bitMask0 and 1)) {
      throwMissingFieldException(bitMask0, 1, descriptor)
    }
    ArtistIdScreenArgument(
      artistId = field0!!,
    )
  }

  override fun serialize(encoder: Encoder, `value`: ArtistIdScreenArgument) {
    val cd = encoder.beginStructure(descriptor)
    cd.encodeSerializableElement(descriptor,0,ArtistIdSerializer,`value`.artistId)
    cd.endStructure(descriptor)
  }


  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
