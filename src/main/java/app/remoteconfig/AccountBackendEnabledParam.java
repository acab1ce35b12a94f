/*
 * Shared singleton for the remote config flag keyed account_backend_enabled, whose default is a
 * boxed Boolean true.
 */
package app.remoteconfig;

public final class AccountBackendEnabledParam extends ConfigParam {
   public static final AccountBackendEnabledParam instance = new AccountBackendEnabledParam(true, "account_backend_enabled");

   public AccountBackendEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by class only, so any two AccountBackendEnabledParam objects match,
         // whatever key or default they hold.
         return other instanceof AccountBackendEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash, so all instances that equals treats as one also hash alike.
      return -810323779;
   }

   @Override
   public final String toString() {
      return "AccountBackendEnabled";
   }
}
