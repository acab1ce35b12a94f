package app.ads.inline2

import app.flow14.FlowPipelineBuilder
import app.pkginfo.AccountManager
import kotlinx.coroutines.CoroutineDispatcher

/** The banner ads' helper the DI serves (`SingleDefinitions2` kind 22) over the app's package, the config pipeline and a dispatcher. */
class BannerHelper(
    val accountManager: AccountManager,
    val pipelineBuilder: FlowPipelineBuilder,
    val dispatcher: CoroutineDispatcher,
)
