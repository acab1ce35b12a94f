/*
 * Shared singleton for the flag keyed use_internal_ads_for_gdpr, whose default is a boxed Boolean
 * true.
 */
package app.remoteconfig;

public final class UseInternalAdsForGdprParam extends ConfigParam {
   public static final UseInternalAdsForGdprParam instance = new UseInternalAdsForGdprParam(true, "use_internal_ads_for_gdpr");

   public UseInternalAdsForGdprParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by type only, so the key and default are ignored.
         return other instanceof UseInternalAdsForGdprParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, consistent with equals.
      return -1463168833;
   }

   @Override
   public final String toString() {
      // The label capitalises GDPR, unlike the class name.
      return "UseInternalAdsForGDPR";
   }
}
