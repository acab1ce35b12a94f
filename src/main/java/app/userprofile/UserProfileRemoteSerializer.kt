/*
 * Maps UserProfileRemote to and from a 22-element structure for kotlinx.serialization. The
 * descriptor fixes each field's name and index; childSerializers, both branches of deserialize and
 * the constructor call all list the fields in that same index order, so adding, removing or moving
 * a field means changing all four together. Every element is marked optional, so input may leave
 * out any key and deserialize falls back to the starting values of its locals. Reading walks the
 * structure between beginStructure and endStructure, and writing hands the fields to
 * UserProfileRemote's own write routine inside the same brackets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.userprofile

import telmeto.userprofile.UserProfileFlag
import telmeto.userprofile.UserProfileRemote
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Holds no per-call state; each decode keeps its values in locals, so one instance serves every
 * call.
 */
object UserProfileRemoteSerializer : GeneratedSerializer<UserProfileRemote> {

    /**
     * The serial name is the fully qualified class name and 22 is the element count, which must
     * equal the number of addElement calls below. The descriptor keeps this serializer as a
     * back-reference, through which it reaches childSerializers for its element descriptors.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("telmeto.userprofile.UserProfileRemote", this, 22).apply {
            // Optional means an absent key is not an error: no missing-field check runs in
            // deserialize, unlike the flag serializer whose two elements are required.
            addElement("userId", isOptional = true)
            addElement("email", isOptional = true)
            addElement("isAnonymous", isOptional = true)
            // Dates
            addElement("epochCreated", isOptional = true)
            addElement("epochLastUpdated", isOptional = true)
            addElement("epochLastSeen", isOptional = true)
            // Internal
            addElement("dataVersion", isOptional = true)
            // Login Type
            addElement("loginType", isOptional = true)
            // Wallpapers
            addElement("favoriteIds", isOptional = true)
            addElement("currentWallpaperIds", isOptional = true)
            addElement("followingIds", isOptional = true)
            // Purchase Records
            addElement("purchaseRecords", isOptional = true)
            // Device Info
            addElement("deviceInfo", isOptional = true)
            // Places
            addElement("languages", isOptional = true)
            addElement("timezones", isOptional = true)
            addElement("locations", isOptional = true)
            addElement("currency", isOptional = true)
            // Extras
            addElement("newsletter", isOptional = true)
            addElement("flags", isOptional = true)
            addElement("wallpaperDownloadEvents", isOptional = true)
            // Preferences
            addElement("receiveNotifications", isOptional = true)
            // Account Deletion
            addElement("accountDeleted", isOptional = true)
        }

    /**
     * Element serializers in descriptor index order, position i describing element i, so the array
     * must stay aligned with the addElement list. Only isAnonymous (2) and dataVersion (6) are
     * non-nullable here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Shared array on UserProfileRemote; only the collection positions 8 to 11, 13 to 15, 18
        // and 19 are read from it, each wrapped as nullable, while scalar fields use built-in
        // serializers directly.
        val typeArguments = UserProfileRemote.`$childSerializers`
        return arrayOf(
            // Auth
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            // Dates
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            // Internal
            Int.serializer(),
            // Login Type
            String.serializer().nullable,
            // Wallpapers
            typeArguments[8].nullable,
            typeArguments[9].nullable,
            typeArguments[10].nullable,
            // Purchase Records
            typeArguments[11].nullable,
            // Device Info
            String.serializer().nullable,
            // Places
            typeArguments[13].nullable,
            typeArguments[14].nullable,
            typeArguments[15].nullable,
            String.serializer().nullable,
            // Extras
            Boolean.serializer().nullable,
            typeArguments[18].nullable,
            typeArguments[19].nullable,
            // Preferences
            Boolean.serializer().nullable,
            // Account Deletion
            Boolean.serializer().nullable,
        )
    }

    /**
     * Unchecked casts are needed because the shared array is typed KSerializer<*>, so decoded
     * collections come back untyped and are cast to the types of the locals.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserProfileRemote {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once per call so both branches use the same serializers for the collection fields.
        val typeArguments = UserProfileRemote.`$childSerializers`
        var userId: String? = null
        var email: String? = null
        // Starting values double as defaults: an absent isAnonymous reads as false and an absent
        // dataVersion as 0, while every nullable field stays null.
        var isAnonymous: Boolean = false
        var epochCreated: Long? = null
        var epochLastUpdated: Long? = null
        var epochLastSeen: Long? = null
        var dataVersion: Int = 0
        var loginType: String? = null
        var favoriteIds: MutableList<String>? = null
        var currentWallpaperIds: MutableMap<String, String>? = null
        var followingIds: MutableList<String>? = null
        var purchaseRecords: MutableList<String>? = null
        var deviceInfo: String? = null
        var languages: MutableList<String>? = null
        var timezones: MutableList<String>? = null
        var locations: MutableList<String>? = null
        var currency: String? = null
        var newsletter: Boolean? = null
        var flags: MutableList<UserProfileFlag>? = null
        var wallpaperDownloadEvents: MutableList<String>? = null
        var receiveNotifications: Boolean? = null
        var accountDeleted: Boolean? = null
        // Sequential mode: the format reads all 22 elements in index order, so each is read once
        // and none is skipped.
        if (input.decodeSequentially()) {
            // The last argument is the previous value; it is null here because nothing has been
            // read yet in this branch.
            userId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            email = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            // Primitive reads for the two non-nullable elements; they have no null result to
            // store.
            isAnonymous = input.decodeBooleanElement(descriptor, 2)
            epochCreated = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            epochLastUpdated = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            epochLastSeen = input.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
            dataVersion = input.decodeIntElement(descriptor, 6)
            loginType = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            // Collection fields use the shared array at the same index as the element, e.g.
            // favoriteIds at 8 uses typeArguments[8].
            favoriteIds = input.decodeNullableSerializableElement(descriptor, 8, typeArguments[8], null) as MutableList<String>?
            currentWallpaperIds = input.decodeNullableSerializableElement(descriptor, 9, typeArguments[9], null) as MutableMap<String, String>?
            followingIds = input.decodeNullableSerializableElement(descriptor, 10, typeArguments[10], null) as MutableList<String>?
            purchaseRecords = input.decodeNullableSerializableElement(descriptor, 11, typeArguments[11], null) as MutableList<String>?
            deviceInfo = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            languages = input.decodeNullableSerializableElement(descriptor, 13, typeArguments[13], null) as MutableList<String>?
            timezones = input.decodeNullableSerializableElement(descriptor, 14, typeArguments[14], null) as MutableList<String>?
            locations = input.decodeNullableSerializableElement(descriptor, 15, typeArguments[15], null) as MutableList<String>?
            currency = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), null)
            newsletter = input.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), null)
            flags = input.decodeNullableSerializableElement(descriptor, 18, typeArguments[18], null) as MutableList<UserProfileFlag>?
            wallpaperDownloadEvents = input.decodeNullableSerializableElement(descriptor, 19, typeArguments[19], null) as MutableList<String>?
            receiveNotifications = input.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), null)
            accountDeleted = input.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), null)
        } else {
            // Indexed mode: the decoder returns element indexes in input order, which need not
            // match descriptor order, and may skip any element; the loop ends on DECODE_DONE.
            var shouldDecode = true
            while (shouldDecode) {
                // An index outside 0 to 21 is not in the descriptor, and decoding stops with
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        // Each branch hands the value held so far as the previous value, which the
                        // decoder may use when an element appears more than once; the branch's
                        // result always replaces the local.
                        userId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), userId)
                    }
                    1 -> {
                        email = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                    }
                    2 -> {
                        // A repeated isAnonymous simply overwrites; the primitive read takes no
                        // previous value.
                        isAnonymous = input.decodeBooleanElement(descriptor, 2)
                    }
                    3 -> {
                        epochCreated = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), epochCreated)
                    }
                    4 -> {
                        epochLastUpdated = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), epochLastUpdated)
                    }
                    5 -> {
                        epochLastSeen = input.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), epochLastSeen)
                    }
                    6 -> {
                        // dataVersion keeps 0 unless this branch runs.
                        dataVersion = input.decodeIntElement(descriptor, 6)
                    }
                    7 -> {
                        loginType = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), loginType)
                    }
                    8 -> {
                        // e.g. input holding only favoriteIds yields that list, null for every
                        // other nullable field, isAnonymous false and dataVersion 0.
                        favoriteIds = input.decodeNullableSerializableElement(descriptor, 8, typeArguments[8], favoriteIds) as MutableList<String>?
                    }
                    9 -> {
                        currentWallpaperIds = input.decodeNullableSerializableElement(descriptor, 9, typeArguments[9], currentWallpaperIds) as MutableMap<String, String>?
                    }
                    10 -> {
                        followingIds = input.decodeNullableSerializableElement(descriptor, 10, typeArguments[10], followingIds) as MutableList<String>?
                    }
                    11 -> {
                        purchaseRecords = input.decodeNullableSerializableElement(descriptor, 11, typeArguments[11], purchaseRecords) as MutableList<String>?
                    }
                    12 -> {
                        deviceInfo = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), deviceInfo)
                    }
                    13 -> {
                        languages = input.decodeNullableSerializableElement(descriptor, 13, typeArguments[13], languages) as MutableList<String>?
                    }
                    14 -> {
                        timezones = input.decodeNullableSerializableElement(descriptor, 14, typeArguments[14], timezones) as MutableList<String>?
                    }
                    15 -> {
                        locations = input.decodeNullableSerializableElement(descriptor, 15, typeArguments[15], locations) as MutableList<String>?
                    }
                    16 -> {
                        currency = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), currency)
                    }
                    17 -> {
                        newsletter = input.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), newsletter)
                    }
                    18 -> {
                        flags = input.decodeNullableSerializableElement(descriptor, 18, typeArguments[18], flags) as MutableList<UserProfileFlag>?
                    }
                    19 -> {
                        wallpaperDownloadEvents = input.decodeNullableSerializableElement(descriptor, 19, typeArguments[19], wallpaperDownloadEvents) as MutableList<String>?
                    }
                    20 -> {
                        receiveNotifications = input.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), receiveNotifications)
                    }
                    21 -> {
                        // Index 21 is the last element, one less than the count of 22 given to the
                        // descriptor.
                        accountDeleted = input.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), accountDeleted)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure after all reads; an exception thrown inside the loop leaves this
        // line unreached.
        input.endStructure(descriptor)
        // Arguments are positional and follow descriptor index order, so this list must keep that
        // order whenever fields change.
        return UserProfileRemote(
            userId,
            email,
            isAnonymous,
            epochCreated,
            epochLastUpdated,
            epochLastSeen,
            dataVersion,
            loginType,
            favoriteIds,
            currentWallpaperIds,
            followingIds,
            purchaseRecords,
            deviceInfo,
            languages,
            timezones,
            locations,
            currency,
            newsletter,
            flags,
            wallpaperDownloadEvents,
            receiveNotifications,
            accountDeleted,
        )
    }

    /**
     * Writing does not use childSerializers here; the field-by-field encoding is left to
     * UserProfileRemote's write routine, bracketed by beginStructure and endStructure on the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: UserProfileRemote) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        UserProfileRemote.`write$Self$account_api_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * UserProfileRemote is used without type arguments, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
