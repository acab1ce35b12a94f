/*
 * Holds a user profile in its remote form, where every element may be missing, and writes it
 * element by element for kotlinx.serialization. The companion's `$childSerializers` array and the
 * write routine's value list share one order, the descriptor's index order, so position n in each
 * stands for the same property. The routine skips an element that equals its default unless the
 * encoder asks for defaults.
 */
package telmeto.userprofile

import app.userprofile.UserProfileRemoteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The user profile as stored remotely: every element optional, so a partial document still
 * decodes (UserProfileLocal is the validated form).
 */
@Serializable(with = UserProfileRemoteSerializer::class)
data class UserProfileRemote(
    val userId: String? = null,
    val email: String? = null,
    val isAnonymous: Boolean = false,
    val epochCreated: Long? = null,
    val epochLastUpdated: Long? = null,
    val epochLastSeen: Long? = null,
    val dataVersion: Int = 0,
    val loginType: String? = null,
    val favoriteIds: List<String>? = null,
    val currentWallpaperIds: Map<String, String>? = null,
    val followingIds: List<String>? = null,
    val purchaseRecords: List<String>? = null,
    val deviceInfo: String? = null,
    val languages: List<String>? = null,
    val timezones: List<String>? = null,
    val locations: List<String>? = null,
    val currency: String? = null,
    val newsletter: Boolean? = null,
    val flags: List<UserProfileFlag>? = null,
    val wallpaperDownloadEvents: List<String>? = null,
    val receiveNotifications: Boolean? = null,
    val accountDeleted: Boolean? = null,
) {
    companion object {

        /**
         * One string-list serializer, shared by the seven list-of-string elements (indexes 8, 10,
         * 11, 13, 14, 15 and 19).
         */
        private val strings: KSerializer<List<String>> = ListSerializer(String.serializer())

        /** Element serializers by descriptor index (the collections are read from here). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val `$childSerializers`: Array<KSerializer<Any>> = arrayOf<KSerializer<*>>(
            String.serializer(), String.serializer(), Boolean.serializer(),
            Long.serializer(), Long.serializer(), Long.serializer(),
            Int.serializer(), String.serializer(),
            strings, MapSerializer(String.serializer(), String.serializer()), strings, strings,
            String.serializer(), strings, strings, strings, String.serializer(),
            Boolean.serializer(), ListSerializer(UserProfileFlag.serializer()), strings,
            Boolean.serializer(), Boolean.serializer(),
        ) as Array<KSerializer<Any>>

        /** Writes each element that differs from its default, or every one where the format asks. */
        @JvmStatic
        fun `write$Self$account_api_release`(self: UserProfileRemote, output: CompositeEncoder, descriptor: SerialDescriptor) {
            val s = `$childSerializers`
            // This list must keep the descriptor's order. Its index picks both the serializer in s
            // and the element index handed to the encoder, so moving or dropping one entry would
            // write values under the wrong element.
            val values = listOf<Any?>(
                self.userId, self.email, self.isAnonymous, self.epochCreated, self.epochLastUpdated,
                self.epochLastSeen, self.dataVersion, self.loginType, self.favoriteIds,
                self.currentWallpaperIds, self.followingIds, self.purchaseRecords, self.deviceInfo,
                self.languages, self.timezones, self.locations, self.currency, self.newsletter,
                self.flags, self.wallpaperDownloadEvents, self.receiveNotifications, self.accountDeleted,
            )
            for ((index, value) in values.withIndex()) {
                // isAnonymous (2) and dataVersion (6) are the only non-nullable elements, so their
                // defaults are false and 0; every other element's default is null. For example, a
                // dataVersion of 3 is always written, while 0 is written only when the format asks
                // for defaults.
                val isDefault = when (index) {
                    2 -> value == false
                    6 -> value == 0
                    else -> value == null
                }
                if (!isDefault || output.shouldEncodeElementDefault(descriptor, index)) {
                    // The two primitive elements take their own encoder calls, so the casts hold
                    // at these indexes. The rest go through the nullable path, which writes a null
                    // value as null.
                    when (index) {
                        2 -> output.encodeBooleanElement(descriptor, index, value as Boolean)
                        6 -> output.encodeIntElement(descriptor, index, value as Int)
                        else -> output.encodeNullableSerializableElement(descriptor, index, s[index], value)
                    }
                }
            }
        }
    }
}
