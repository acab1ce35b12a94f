package downloads

/** The app's downloads, as the DI hands them out; the root navigator only holds it. */
interface DownloadManager
