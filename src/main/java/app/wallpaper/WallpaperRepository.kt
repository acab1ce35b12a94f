package app.wallpaper

import app.api.ApiClient
import app.flow2.FlowConfig
import app.license2.LicenseRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The WallpaperRepository the DI's service module serves (`app.di3.ServiceDefinitions`) over what
 * it is handed (its identity is the licence repository, as the module's `TokenStore` takes it); no
 * file reads a member of it.
 */
class WallpaperRepository(
    val api: ApiClient,
    val identity: LicenseRepository,
    val dispatcher: CoroutineDispatcher,
    val flowConfig: FlowConfig,
)
