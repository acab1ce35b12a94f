/*
 * Shared singleton for the parameter keyed reward_ads_internal_probability; the 0.0D default is
 * boxed as a Double.
 */
package app.remoteconfig;

public final class RewardAdsInternalProbabilityParam extends ConfigParam {
   /**
    * Readers of defaultValue must cast to Double; casting it to Float or Integer throws
    * ClassCastException.
    */
   public static final RewardAdsInternalProbabilityParam instance = new RewardAdsInternalProbabilityParam(0.0D, "reward_ads_internal_probability");

   public RewardAdsInternalProbabilityParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Type-only equality, so the key and default are not compared.
         return other instanceof RewardAdsInternalProbabilityParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash, shared by all equal instances.
      return 158991348;
   }

   @Override
   public final String toString() {
      return "RewardAdsInternalProbability";
   }
}
