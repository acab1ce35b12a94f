/*
 * Holds one shared logger tagged [RewardAdInternal] for reward-ad code.
 */
package app.rewardad;

import app.settings7.Logger;

public abstract class AdLogConstants {
    public static final Logger logger = new Logger(6, "[RewardAdInternal]", false);
}
