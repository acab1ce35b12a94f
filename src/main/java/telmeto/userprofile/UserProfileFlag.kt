package telmeto.userprofile

import app.userprofile.UserProfileFlagListParser
import app.userprofile.UserProfileFlagSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * One key/value flag of a user profile; both elements are required when decoding.
 */
@Serializable(with = UserProfileFlagSerializer::class)
data class UserProfileFlag(val key: String?, val value: String?) {
    companion object {

        /** Writes key (index 0) and value (index 1) in descriptor order. */
        @JvmStatic
        fun `write$Self$account_api_release`(self: UserProfileFlag, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeStringElement(descriptor, 0, self.key ?: "")
            output.encodeStringElement(descriptor, 1, self.value ?: "")
        }

        /** Decodes exported flag strings (one JSON object each); null when none decode. */
        fun parse(exportStrings: List<String>?): List<UserProfileFlag>? =
            UserProfileFlagListParser.fromExportStrings(exportStrings)

        fun asUserProfileFlags(exportStrings: List<String>?): List<UserProfileFlag>? =
            UserProfileFlagListParser.fromExportStrings(exportStrings)
    }
}
