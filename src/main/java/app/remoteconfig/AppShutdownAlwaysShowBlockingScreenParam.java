/*
 * Shared singleton for the flag keyed app_shutdown_always_show_blocking_screen; unlike most flags
 * here, its default is Boolean false.
 */
package app.remoteconfig;

public final class AppShutdownAlwaysShowBlockingScreenParam extends ConfigParam {
   public static final AppShutdownAlwaysShowBlockingScreenParam instance = new AppShutdownAlwaysShowBlockingScreenParam(false, "app_shutdown_always_show_blocking_screen");

   public AppShutdownAlwaysShowBlockingScreenParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is decided by type alone, so two objects built with different keys still count
         // as the same parameter.
         return other instanceof AppShutdownAlwaysShowBlockingScreenParam;
      }
   }

   @Override
   public final int hashCode() {
      // Constant, so it agrees with the type-only equals for every instance.
      return 838645351;
   }

   @Override
   public final String toString() {
      return "AppShutdownAlwaysShowBlockingScreen";
   }
}
