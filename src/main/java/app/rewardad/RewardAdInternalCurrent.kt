/*
 * Pairs the reward ad spec in use with its callbacks.
 */
package app.rewardad

import rewards.RewardCallbacks as RewardAdCallbacks

data class RewardAdInternalCurrent(
    val spec: RewardAdInternalSpec,
    val callbacks: RewardAdCallbacks,
)
