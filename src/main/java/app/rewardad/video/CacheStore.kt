package app.rewardad.video

/**
 * The store that Network2, HomeViewModel, ProfileViewModel, AppNavigator and others are handed.
 * None of the built callers reads a member of it yet; the parts that do add those members here.
 */
interface CacheStore
