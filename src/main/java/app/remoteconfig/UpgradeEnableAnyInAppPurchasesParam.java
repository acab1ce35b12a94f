/*
 * Shared singleton for the flag keyed upgrade_enable_any_iaps, whose default is a boxed Boolean
 * true.
 */
package app.remoteconfig;

public final class UpgradeEnableAnyInAppPurchasesParam extends ConfigParam {
   /**
    * The key is abbreviated and differs from the class and toString names, so look it up by this
    * exact string.
    */
   public static final UpgradeEnableAnyInAppPurchasesParam instance = new UpgradeEnableAnyInAppPurchasesParam(true, "upgrade_enable_any_iaps");

   public UpgradeEnableAnyInAppPurchasesParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Class-only equality, so the key and default are not compared.
         return other instanceof UpgradeEnableAnyInAppPurchasesParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, matching equals.
      return -432527232;
   }

   @Override
   public final String toString() {
      return "UpgradeEnableAnyInAppPurchases";
   }
}
