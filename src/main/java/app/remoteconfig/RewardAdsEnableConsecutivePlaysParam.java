/*
 * Shared singleton for the flag keyed reward_ads_enable_consecutive_plays, whose default is a
 * boxed Boolean true.
 */
package app.remoteconfig;

public final class RewardAdsEnableConsecutivePlaysParam extends ConfigParam {
   public static final RewardAdsEnableConsecutivePlaysParam instance = new RewardAdsEnableConsecutivePlaysParam(true, "reward_ads_enable_consecutive_plays");

   public RewardAdsEnableConsecutivePlaysParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Class-only comparison, so two instances built with different values are still treated
         // as one parameter.
         return other instanceof RewardAdsEnableConsecutivePlaysParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed negative constant, so equal instances hash alike.
      return -2143556196;
   }

   @Override
   public final String toString() {
      // The name is shorter than the key, so logs show this label rather than the lookup string.
      return "RewardAdsEnableConsecutivePlays";
   }
}
