package app.upload

/** The upload store the DI hands the [UploadController]; nothing reads a member of it. */
interface UploadStore
