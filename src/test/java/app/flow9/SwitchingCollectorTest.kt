/*
 * Checks SwitchingCollector, whose kind number selects how each emitted value is converted before
 * it reaches the downstream collector. The emitted helper feeds its values in order and returns
 * what came out, so a shorter output shows that a value was dropped. Kinds 22 and 24 handle
 * purchase records, 11 maps a country code to a language, and 2 turns profile favourites into
 * remix ids.
 */
package app.flow9

import app.billing.purchase.PurchaseRecord
import app.content.id.CollectionId
import app.content.id.RemixId
import app.ipapi.ContentError
import app.ipapi.ContentSuccess
import app.locale.Language
import codec.IpApiContent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SwitchingCollectorTest {
    private fun emitted(kind: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        val collector = SwitchingCollector(FlowCollector { out += it }, kind)
        values.forEach { collector.emit(it) }
        out
    }

    @Test
    fun purchasedRecordsBecomeTheirCollectionIds() {
        // Only the record whose flag is true is kept; a false or null flag drops the record.
        val records = listOf(
            PurchaseRecord(CollectionId("c~a"), true),
            PurchaseRecord(CollectionId("c~b"), false),
            PurchaseRecord(CollectionId("c~c"), null),
        )
        // Kind 22 gives an empty list for no records; kind 24 emits nothing for them.
        assertEquals(listOf(listOf(CollectionId("c~a")), emptyList<Any>()), emitted(22, records, null))
        assertEquals(0, emitted(24, null).size)
    }

    @Test
    fun countryCodePicksTheLanguageAndAnErrorGivesNull() {
        // "nz" maps to English, while a success with no country code and an error both give null.
        assertEquals(
            listOf(Language.English, null, null),
            emitted(11, ContentSuccess(IpApiContent(countryCode = "nz")), ContentSuccess(IpApiContent()), ContentError("down")),
        )
    }

    @Test
    fun profileIdsAreParsedFromTheirExportStrings() {
        // The favourite "id~r::x" parses to RemixId x, and a null profile gives null.
        assertEquals(listOf(listOf(RemixId("x")), null), emitted(2, profileWithFavorites("id~r::x"), null))
    }

    /**
     * Only the favourite ids vary; the other profile fields are fixed.
     */
    private fun profileWithFavorites(vararg ids: String) = telmeto.userprofile.UserProfileLocal(
        "u", null, true, 0, 0, 0, object : auth.LoginType { override val value = "anonymous" }, ids.toList(), emptyMap(), emptyList(),
        emptyList(), null, emptyList(), emptyList(), emptyList(), null, false, emptyList(), emptyList(), false, false,
    )
}
