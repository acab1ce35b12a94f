/*
 * Builds a ProfileStateHolder from a DefaultSettingsProvider, a FilterSync over in-memory device
 * settings and a UserProfileSyncer with no providers. It then checks that the first non-null state
 * the holder shares is a ProfileScreenState whose five slots are filled from those sources in a
 * fixed order. MemorySettings supplies fixed values: "home" for the primary state and "dark" for
 * the secondary. Every list getter returns one shared empty-string flow and both flags return one
 * shared true flow.
 */
package app.profile2

import account.UserProfileSyncer
import app.accountsync.FilterSync
import app.accountsync.FlagChecker
import app.adapt.SignInController
import app.di.LazyContextHolder
import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import app.identity.AppConfig
import app.resource.ResourceRef
import app.settings4.DeviceInfo
import app.settings6.SettingsBackend
import app.settings8.DefaultSettingsProvider
import app.timer.ApiClient
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileStateHolderTest {
    /** Device settings in memory; only the two states and the enabled flag matter here. */
    private class MemorySettings : DeviceInfo {
        /**
         * A single flow backs every list getter, so all of them read the same empty string.
         */
        private val text = MutableStateFlow("")
        private val flag = MutableStateFlow(true)
        /**
         * Its "home" value is what the expected state puts in the last slot.
         */
        val primary = SettingFlow(MutableStateFlow<Any?>("home"))
        /**
         * Its "dark" value is what the expected state puts in the third slot.
         */
        val secondary = SettingFlow(MutableStateFlow<Any?>("dark"))
        override fun keyList() = text
        override fun priorityList() = text
        override fun extraList() = text
        override fun hiddenValue() = text
        override fun visibleFlag() = flag
        override fun labelList() = text
        override fun blockedList() = text
        override fun tagList() = text
        override fun enabledFlag() = flag
        override fun pendingList() = text
        override fun primaryState(): SettingStateFlow = primary
        override fun secondaryState(): SettingStateFlow = secondary
        /**
         * Each call returns a new flow holding null.
         */
        override fun getThemeModeFlow(): SettingStateFlow = SettingFlow(MutableStateFlow<Any?>(null))
        override fun mainRemixSetting() = app.entry.SettingEntry("0")
        override fun pairedRemixSetting() = app.entry.SettingEntry("0")
        override fun startRemixSetting() = app.entry.SettingEntry("0")
        override fun secondRemixSetting() = app.entry.SettingEntry("0")
    }

    @Test
    fun sharesTheFiveSourcesAsOneProfileStateInSlotOrder() = runBlocking {
        // The Job lets scope.cancel() at the end stop whatever the providers and the holder
        // launched on the Default dispatcher.
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val settings = DefaultSettingsProvider(
            AppConfig(), SettingsBackend("profile"), ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())),
            DataStoreDelegate(), ResourceRef("ref", null), scope,
        )
        val device = MemorySettings()
        val data = FilterSync(FlagChecker(AppConfig()), device, scope)
        // With an empty provider map the syncer has no sign-in method to run.
        val holder = ProfileStateHolder(settings, null, UserProfileSyncer(SignInController(), emptyMap(), scope), data, scope)

        // filterNotNull skips the holder's initial null. The timeout fails the test after 5
        // seconds instead of hanging if no state arrives, and the cast fails if the state is
        // another type.
        val state = withTimeout(5_000) { holder.state.filterNotNull().first() } as ProfileScreenState
        // Expected slots in order: the settings' action label, null, "dark" from the secondary
        // state, FilterSync's loading value, and "home" from the primary state. The live values
        // are read here, when the assertion runs.
        assertEquals(ProfileScreenState(settings.getActionLabel().value, null, "dark", data.getLoadingFlow().value, "home"), state)
        scope.cancel()
    }
}
