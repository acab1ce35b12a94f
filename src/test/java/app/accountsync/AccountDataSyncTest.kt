/*
 * Tests a repository that combines two FilterSync stores, each kept in MemorySettings: writes
 * always go to the first (primary) store, while the merged flows read both stores. A shared
 * Default-dispatcher scope carries the writes to the flows in the background, so the tests poll
 * those flows with a timeout rather than reading them at once. The flags start true, follow the
 * primary store and are reset by refresh. The last test runs AccountDataManagerDefault while
 * signed out and checks which device values reach the primary store.
 */
package app.accountsync

import account.MessagingTokenStore
import android.telephony.TelephonyManager
import app.api.ApiClient
import app.content.id.ArtistId
import app.content.id.LabelEntry
import app.content.id.StyleId
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import app.device.CountryProvider
import app.holder.Holder
import app.identity.AppConfig
import app.locale.LocaleLanguages
import app.result2.Loading
import app.result2.Result
import app.storage.Storage
import app.usersync.UserRepository
import app.settings4.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telmeto.devicerecord.DeviceRecordUpdater
import java.util.TimeZone

// Robolectric because AppConfig reads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class AccountDataSyncTest {
    /** Settings kept in memory, as the device's settings store would keep them. */
    private class MemorySettings : DeviceInfo {
        /**
         * Each key gets its own flow on first use, starting as an empty string; the key is only a
         * name inside this fake.
         */
        private val texts = HashMap<String, MutableStateFlow<String>>()
        private val visible = MutableStateFlow(true)
        private val enabled = MutableStateFlow(true)
        /**
         * getOrPut hands back the same flow on every later call, so a value written through one
         * accessor can be read back through the same accessor.
         */
        private fun text(key: String) = texts.getOrPut(key) { MutableStateFlow("") }
        override fun keyList() = text("keys")
        override fun priorityList() = text("priority")
        override fun extraList() = text("extra")
        override fun hiddenValue() = text("hidden")
        override fun visibleFlag() = visible
        override fun labelList() = text("labels")
        override fun blockedList() = text("blocked")
        override fun tagList() = text("tags")
        override fun enabledFlag() = enabled
        override fun pendingList() = text("pending")
        /**
         * Each call builds a new flow holding null, so these three settings keep nothing between
         * calls.
         */
        override fun primaryState(): SettingStateFlow = SettingFlow(MutableStateFlow<Any?>(null))
        override fun secondaryState(): SettingStateFlow = SettingFlow(MutableStateFlow<Any?>(null))
        override fun getThemeModeFlow(): SettingStateFlow = SettingFlow(MutableStateFlow<Any?>(null))
        override fun mainRemixSetting() = app.entry.SettingEntry("0")
        override fun pairedRemixSetting() = app.entry.SettingEntry("0")
        override fun startRemixSetting() = app.entry.SettingEntry("0")
        override fun secondRemixSetting() = app.entry.SettingEntry("0")
    }

    /**
     * Default rather than Unconfined: stores update on background threads, which is why assertions
     * on flows go through await.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private val checker = FlagChecker(AppConfig())
    private val localSettings = MemorySettings()
    private val otherSettings = MemorySettings()
    /**
     * The local and other syncs share the checker and the scope, and differ only in their
     * settings.
     */
    private val local = FilterSync(checker, localSettings, scope)
    private val other = FilterSync(checker, otherSettings, scope)
    /**
     * The argument order makes local the primary store: the tests show every write through
     * combined landing in localSettings.
     */
    private val combined = AccountDataRepositoryCombined(checker, local, other, scope)

    /**
     * Cancelling the scope after each test stops the collectors the syncs started.
     */
    @After
    fun stop() = scope.cancel()

    /**
     * Blocks until the flow holds a value equal to expected, and throws a timeout exception after
     * 5 seconds if it never does.
     */
    private fun <T> await(flow: StateFlow<Any?>, expected: T) = runBlocking {
        withTimeout(5_000) { flow.first { it == expected } }
    }

    @Test
    fun favoriteGoesToThePrimaryStoreAndComesBackMerged() = runBlocking<Unit> {
        assertTrue(combined.load(ArtistId("x"), true))
        // Adding an id that is already held returns false, so a duplicate is reported rather than
        // stored twice.
        assertFalse(combined.load(ArtistId("x"), true))
        // The id is written to the primary store in its stored text form, and the fallback store
        // is left untouched.
        assertEquals("id~a::x", localSettings.keyList().value)
        assertEquals("", otherSettings.keyList().value)
        await(combined.getPendingFlow(), listOf(ArtistId("x")))
        assertTrue(combined.isEligible(ArtistId("x")))
        // Eligibility checks the typed id: a StyleId with the same raw "x" does not match the
        // stored ArtistId.
        assertFalse(combined.isEligible(StyleId("x")))

        // Removing the held id returns true, and the merged list then empties.
        assertTrue(combined.load(ArtistId("x"), false))
        await(combined.getPendingFlow(), emptyList<Any>())
        assertFalse(combined.isEligible(ArtistId("x")))
    }

    @Test
    fun observeGivesTheMergedPrimaryFlow() {
        assertSame(combined.getPrimaryFlow(), combined.observe())
    }

    @Test
    fun mergedListKeepsTheFallbacksNonEmptyList() = runBlocking<Unit> {
        // The fallback store is written directly, because writes through combined only ever reach
        // the primary store.
        other.load(StyleId("s"), true)
        combined.load(ArtistId("x"), true)
        // The primary store now holds x, yet the merged list shows the fallback's list while that
        // list is not empty.
        await(combined.getPendingFlow(), listOf(StyleId("s")))
        other.load(StyleId("s"), false)
        // Once the fallback's list is empty, the merged list falls back to the primary store's
        // list.
        await(combined.getPendingFlow(), listOf(ArtistId("x")))
    }

    @Test
    fun labelsAreStoredAsJsonAndSaveLeavesNullArgumentsAlone() = runBlocking<Unit> {
        val entry = LabelEntry("id~a::x", "Artist X")
        // A label entry added through store appears in the merged primary flow.
        assertTrue(combined.store(entry, true))
        await(combined.getPrimaryFlow(), listOf(entry))
        // Only first is given, so save replaces the stored keys; the label argument is null, so
        // the stored labels stay as they were.
        assertTrue(combined.save(first = listOf(StyleId("s")), saveAutomatic = true))
        assertEquals("id~s::s", localSettings.keyList().value)
        // The label text is still what store wrote for the entry, which shows that save left it
        // alone.
        assertEquals(entry.id(), localSettings.labelList().value)
        assertTrue(combined.store(entry, false))
        await(combined.getPrimaryFlow(), emptyList<Any>())
    }

    @Test
    fun flagsStartFromTheConfigAndFollowThePrimary() = runBlocking<Unit> {
        // Both flags read true before anything is written.
        assertEquals(true, combined.getLoadingFlow().value)
        assertEquals(true, combined.getQuaternaryFlow().value)
        combined.setVisible(false)
        combined.setEnabled(false)
        await(combined.getLoadingFlow(), false)
        await(combined.getQuaternaryFlow(), false)
        // The setters changed only the primary store; the fallback's visible flag keeps its
        // starting true.
        assertEquals(true, otherSettings.visibleFlag().value)
        // refresh sets the loading flag back to true, and the primary store's enabled flag reads
        // true again after it.
        combined.refresh()
        await(combined.getLoadingFlow(), true)
        assertEquals(true, localSettings.enabledFlag().value)
    }

    @Test
    fun signedOutUploadSavesTimeZoneLanguagesAndSimCountryWithoutDeviceRecords() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        // The shadow TelephonyManager reports "de" as the SIM country, which the country provider
        // then reads.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("de")
        // A user repository whose profile stays Loading and which finds no profile for any id, so
        // the sync runs signed out.
        val signedOut = object : UserRepository {
            override val localProfile = object : UserRepository.ProfileState {
                override val state: StateFlow<Result> = MutableStateFlow(Loading.instance)
            }
            override suspend fun getUserProfile(userId: String) = null
        }
        // A messaging token is present, so the sync does not stop because a token is missing.
        val tokens = MessagingTokenStore().apply { tokenFlow().value = "token" }
        // combined fills both repository parameters, so whatever the manager saves lands in
        // localSettings.
        val manager = AccountDataManagerDefault(
            combined, combined, Holder(0), CountryProvider(Storage(context)),
            DeviceRecordUpdater(object : ApiClient {}, app.device.DeviceInfo("oem", "m", null, "Android", "14"), signedOut),
            LocaleLanguages(context), tokens, scope,
        )
        manager.syncAccountData()
        // The primary store takes the values in the save call's order: time zone, languages, country codes.
        assertEquals(TimeZone.getDefault().id, localSettings.tagList().value)
        // "en" comes from the test environment's default locale, as LocaleLanguages reports it.
        assertEquals("en", localSettings.pendingList().value)
        assertEquals("de", localSettings.blockedList().value)
        // Nothing is written to the hidden value while signed out, since the signed-out path
        // writes no device record.
        assertEquals("", localSettings.hiddenValue().value)
    }
}
