package app.media.photo

/** Shows a photo of the device's gallery to the user (Crypto opens it in the system viewer). */
interface PhotoViewer
