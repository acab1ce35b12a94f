package app.photo.repository

import data.wallpaper.PhotoStatusRepository

/** The repositories of the photo library the wallpaper screen reads: the photo status of each wallpaper. */
class PhotoRepositories(val statusController: PhotoStatusRepository)
