package flags

import app.rewardad.process.ProcessInfo
import app.resource.ResourceRef
import app.settings4.DeviceInfo
import app.settings5.PackageNameHolder
import app.settings8.PlayerSnapshot
import app.wallpaper6.WallpaperFlowProvider
import content.ContentIdResolver
import devices.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import reports.ReportSender
import toast.ToastPresenter

/** The debug menu (DefinitionFactory kind 4), over what it reports and shows, working on [ioDispatcher]. */
class DebugMenu(
    val reportSender: ReportSender,
    val deviceRepository: DeviceRepository,
    val deviceInfo: DeviceInfo,
    val wallpaperFlowProvider: WallpaperFlowProvider,
    val contentIdResolver: ContentIdResolver,
    val playerSnapshot: PlayerSnapshot,
    val packageNameHolder: PackageNameHolder,
    val toastPresenter: ToastPresenter,
    val processInfo: ProcessInfo,
    val resourceRef: ResourceRef,
    val ioDispatcher: CoroutineScope,
)
