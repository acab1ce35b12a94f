/*
 * Shared singleton for the flag keyed upgrade_enable_annual_subscription, whose default is a boxed
 * Boolean true.
 */
package app.remoteconfig;

public final class UpgradeEnableAnnualSubscriptionParam extends ConfigParam {
   public static final UpgradeEnableAnnualSubscriptionParam instance = new UpgradeEnableAnnualSubscriptionParam(true, "upgrade_enable_annual_subscription");

   public UpgradeEnableAnnualSubscriptionParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends on the type alone, so duplicates built with other values still compare
         // equal.
         return other instanceof UpgradeEnableAnnualSubscriptionParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, consistent with that type-based equals.
      return 1288366366;
   }

   @Override
   public final String toString() {
      return "UpgradeEnableAnnualSubscription";
   }
}
