package app.rewardad.video

/**
 * The store that Network2, HomeViewModel, ProfileViewModel, AppNavigator and others are handed.
 * None of the built callers reads a member of it yet; the parts that do add those members here.
 */
interface CacheStore

/** The paywall's events while a reward ad runs: ads load nothing, so none come. */
val CacheStore.paywallEvents: kotlinx.coroutines.flow.Flow<Any?>
    get() = kotlinx.coroutines.flow.emptyFlow()
