package app.license2

/** The licence repository as its users hold it; they cast it to [LicenseRepositoryImpl]. */
interface LicenseRepository {
    /** The licence state of the remix [remixId] (WallpaperSingleActionViewModel reads it on this type). */
    fun observeLicense(remixId: app.content.id.RemixId): kotlinx.coroutines.flow.Flow<Any?>
}
