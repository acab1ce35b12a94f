package app.rewardad.state

/**
 * The idle reward-ad state, registered as itself by the DI's service module
 * (`app.di3.ServiceDefinitions`); no file reads a member of it.
 */
object RewardAdStateIdle
