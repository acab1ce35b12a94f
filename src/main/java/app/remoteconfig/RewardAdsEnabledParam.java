/*
 * Shared singleton for the flag keyed reward_ads_enabled, whose default is a boxed Boolean true.
 */
package app.remoteconfig;

public final class RewardAdsEnabledParam extends ConfigParam {
   public static final RewardAdsEnabledParam instance = new RewardAdsEnabledParam(true, "reward_ads_enabled");

   public RewardAdsEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any RewardAdsEnabledParam; the key and default take no part in the test.
         return other instanceof RewardAdsEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, consistent with equals for every instance.
      return -395970563;
   }

   @Override
   public final String toString() {
      return "RewardAdsEnabled";
   }
}
