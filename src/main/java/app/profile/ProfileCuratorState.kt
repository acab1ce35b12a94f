package app.profile

/**
 * The profile screen's state: the eleven values the profile view model combines, each under the
 * name of what it holds. [INITIAL] is the state before anything has loaded.
 */
data class ProfileCuratorState(
    val screenState: Any?,
    val account: Any?,
    val profileImage: Any?,
    val purchase: Any?,
    val artistContent: Any?,
    val download: Any?,
    val fadeColor: Any?,
    val accountData: Any?,
    val adState: Any?,
    val userId: Any?,
    val audioPlaying: Any?,
) {
    companion object {
        @JvmField
        val INITIAL = ProfileCuratorState(null, null, null, null, null, null, null, null, null, null, null)
    }
}
