/*
 * Shared singleton for the flag keyed feed_ads_enabled, whose default is a boxed Boolean true.
 */
package app.remoteconfig;

public final class FeedAdsEnabledParam extends ConfigParam {
   public static final FeedAdsEnabledParam instance = new FeedAdsEnabledParam(true, "feed_ads_enabled");

   public FeedAdsEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any FeedAdsEnabledParam, since neither the key nor the default is checked.
         return other instanceof FeedAdsEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed number, so equal objects hash alike.
      return -875025684;
   }

   @Override
   public final String toString() {
      return "FeedAdsEnabled";
   }
}
