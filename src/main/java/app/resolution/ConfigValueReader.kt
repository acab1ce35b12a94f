package app.resolution

/**
 * The platform AppInfo runs on. The debug menu reads its ordinal: 0 (Android) shows the Google
 * Play label, any other the App Store one.
 */
enum class ConfigValueReader {
    Android,
    Ios,
}
