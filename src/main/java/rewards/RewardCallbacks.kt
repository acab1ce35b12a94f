package rewards

/**
 * The callbacks of a reward ad, handed to `ScreenPresenter.setRewardAdCallbacks`; no member of it
 * is called anywhere in the tree.
 */
interface RewardCallbacks
