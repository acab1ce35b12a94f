package app.profile2

/**
 * The profile screen state [ProfileStateHolder] shares: the latest action label, account, colour
 * scheme, loading flag and navigation state, as its five sources emit them.
 */
data class ProfileScreenState(
    val actionLabel: Any?,
    val account: Any?,
    val colorScheme: Any?,
    val loading: Any?,
    val navigationState: Any?,
)
