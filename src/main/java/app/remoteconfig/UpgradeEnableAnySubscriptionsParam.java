/*
 * Shared singleton for the flag keyed upgrade_enable_any_subs, whose default is a boxed Boolean
 * true.
 */
package app.remoteconfig;

public final class UpgradeEnableAnySubscriptionsParam extends ConfigParam {
   /**
    * The key is shorter than the class name, so remote values must use this exact string.
    */
   public static final UpgradeEnableAnySubscriptionsParam instance = new UpgradeEnableAnySubscriptionsParam(true, "upgrade_enable_any_subs");

   public UpgradeEnableAnySubscriptionsParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any instance of this class equals any other, regardless of its key or default.
         return other instanceof UpgradeEnableAnySubscriptionsParam;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed, so all equal instances hash alike.
      return -540583572;
   }

   @Override
   public final String toString() {
      return "UpgradeEnableAnySubscriptions";
   }
}
