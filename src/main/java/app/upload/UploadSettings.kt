package app.upload

/** The upload settings the DI hands the [UploadController]; nothing reads a member of it. */
interface UploadSettings
