package app.upload

import app.imagespec.ImageSpecFactory
import upload.Uploader

/** The upload controller the DI builds (DefinitionDispatcher3 kind 11). */
class UploadController(
    val store: UploadStore,
    val settings: UploadSettings,
    val imageSpecs: ImageSpecFactory,
    val uploader: Uploader,
)
