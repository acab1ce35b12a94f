package providers

/** The profile type the shared `DefaultSettings.DEFAULT` is built for. */
object DefaultProfile {
    @JvmField
    val type: ProfileType = ProfileType.DEFAULT
}
