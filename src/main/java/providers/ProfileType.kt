package providers

/**
 * The profile the app's settings are built for (`DefaultSettings`, the DI's cache settings). The
 * code names one value, [DefaultProfile.type]; its constant is that default.
 */
enum class ProfileType { DEFAULT }
