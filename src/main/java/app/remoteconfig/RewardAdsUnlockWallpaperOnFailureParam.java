/*
 * Shared singleton for the flag keyed reward_ads_unlock_wallpaper_on_failure; unlike most flags
 * here, its default is Boolean false.
 */
package app.remoteconfig;

public final class RewardAdsUnlockWallpaperOnFailureParam extends ConfigParam {
   public static final RewardAdsUnlockWallpaperOnFailureParam instance = new RewardAdsUnlockWallpaperOnFailureParam(false, "reward_ads_unlock_wallpaper_on_failure");

   public RewardAdsUnlockWallpaperOnFailureParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any instance of this class equals any other, so the key and default do not count.
         return other instanceof RewardAdsUnlockWallpaperOnFailureParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash, so all equal instances hash the same.
      return 1865800689;
   }

   @Override
   public final String toString() {
      // Returns a short label, not the lookup key, for readable output.
      return "RewardAdsUnlockWallpaperOnFailure";
   }
}
