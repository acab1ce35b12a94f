package ads

/** The ads as the first-run sign-in view model takes them; [AdManagerImpl] holds the rewarded ad. */
interface AdManager
