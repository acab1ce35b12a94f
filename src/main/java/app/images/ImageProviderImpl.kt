package app.images

import android.content.Context
import app.accountsync.Repository
import app.pkginfo.PackageDetails
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.CoroutineScope

/** Provides the app's images (DefinitionFactory3 kind 7) from its image [sources], working on [dispatcher]. */
class ImageProviderImpl(
    val context: Context,
    val processInfo: ProcessInfo,
    val sources: List<*>,
    val packageDetails: PackageDetails,
    val accountManager: Repository,
    val dispatcher: CoroutineScope,
)
