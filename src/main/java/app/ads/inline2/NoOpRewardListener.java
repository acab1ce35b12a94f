/*
 * A reward listener that keeps the base class's shown and dismissed callbacks unchanged.
 */
package app.ads.inline2;

public final class NoOpRewardListener extends RewardListener{
}
