/*
 * Shared singleton for the parameter keyed reward_ads_max_count_to_unlock_single; the 2L default
 * is boxed as a Long.
 */
package app.remoteconfig;

public final class RewardAdsMaxCountToUnlockSingleParam extends ConfigParam {
   /**
    * Because the literal is 2L, defaultValue is a Long, not an Integer, so a cast to Integer fails
    * at run time.
    */
   public static final RewardAdsMaxCountToUnlockSingleParam instance = new RewardAdsMaxCountToUnlockSingleParam(2L, "reward_ads_max_count_to_unlock_single");

   public RewardAdsMaxCountToUnlockSingleParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by class only.
         return other instanceof RewardAdsMaxCountToUnlockSingleParam;
      }
   }

   @Override
   public final int hashCode() {
      // Constant, consistent with equals.
      return -412833418;
   }

   @Override
   public final String toString() {
      return "RewardAdsMaxCountToUnlockSingle";
   }
}
