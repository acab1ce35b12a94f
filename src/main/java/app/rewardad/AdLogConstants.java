package app.rewardad;

import app.settings7.AdLogger;

/**
 * Holds the shared logger for this package's reward-ad code.
 */
public abstract class AdLogConstants {
    public static final AdLogger logger = new AdLogger(6, "[RewardAdInternal]", false);
}
