/*
 * Shared singleton for the parameter keyed app_update_minimum_allowed_app_version_android, whose
 * default is a String rather than a Boolean.
 */
package app.remoteconfig;

public final class AppUpdateMinimumAllowedAppVersionParam extends ConfigParam {
   public static final AppUpdateMinimumAllowedAppVersionParam instance = new AppUpdateMinimumAllowedAppVersionParam("", "app_update_minimum_allowed_app_version_android");

   public AppUpdateMinimumAllowedAppVersionParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Matches any AppUpdateMinimumAllowedAppVersionParam; the stored key and default are not
         // compared.
         return other instanceof AppUpdateMinimumAllowedAppVersionParam;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed, so all equal instances share one hash as equals requires.
      return -1798772770;
   }

   @Override
   public final String toString() {
      // Yields the short name rather than the lookup key, so logs show this label.
      return "AppUpdateMinimumAllowedAppVersion";
   }
}
