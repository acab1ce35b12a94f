package app.settings3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The debug menu's switches: each is a flag held for the running app, off until the menu turns it
 * on; [reset] turns them all off again.
 */
object SettingFlowRegistry {
    @JvmField
    val singleRewardAdFlow = MutableStateFlow(false)

    @JvmField
    val debugBillingFlow = MutableStateFlow(false)

    private val logging = MutableStateFlow(false)
    private val nativeCollection = MutableStateFlow(false)
    private val feedPaging = MutableStateFlow(false)
    private val ads = MutableStateFlow(false)
    private val nativeRendering = MutableStateFlow(false)
    private val grid = MutableStateFlow(false)
    private val notifications = MutableStateFlow(false)
    private val autoDownload = MutableStateFlow(false)

    fun loggingFlow(): MutableStateFlow<Boolean> = logging

    fun nativeCollectionFlow(): MutableStateFlow<Boolean> = nativeCollection

    fun feedPagingFlow(): MutableStateFlow<Boolean> = feedPaging

    fun adsSource(): MutableStateFlow<Boolean> = ads

    fun renderFlow(): MutableStateFlow<Boolean> = nativeRendering

    /** The debug settings screen's switches ([app.settings3.SettingsViewModel]). */
    fun gridFlow(): MutableStateFlow<Boolean> = grid

    fun notificationsFlow(): MutableStateFlow<Boolean> = notifications

    fun autoDownloadFlow(): MutableStateFlow<Boolean> = autoDownload

    fun reset() {
        for (flag in listOf(singleRewardAdFlow, debugBillingFlow, logging, nativeCollection, feedPaging, ads, nativeRendering, grid, notifications, autoDownload)) {
            flag.value = false
        }
    }
}
