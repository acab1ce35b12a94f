package data.wallpaper

/**
 * The system-photo status of each wallpaper, as flows screens watch. [PhotoStatusRepositoryDefault]
 * is the implementation; its callers cast to it for its members.
 */
interface PhotoStatusRepository
