/*
 * Declares RewardManager, a class with no members, state or constructor parameters.
 */
package app.reward

class RewardManager
