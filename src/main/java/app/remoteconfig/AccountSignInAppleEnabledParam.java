/*
 * Shared singleton for the flag keyed account_sign_in_apple_enabled, whose default is a boxed
 * Boolean true.
 */
package app.remoteconfig;

public final class AccountSignInAppleEnabledParam extends ConfigParam {
   public static final AccountSignInAppleEnabledParam instance = new AccountSignInAppleEnabledParam(true, "account_sign_in_apple_enabled");

   public AccountSignInAppleEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any AccountSignInAppleEnabledParam equals any other, since neither the key nor the
         // default takes part in the comparison.
         return other instanceof AccountSignInAppleEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed value, so equal instances always land in the same hash bucket.
      return -636649959;
   }

   @Override
   public final String toString() {
      return "AccountSignInAppleEnabled";
   }
}
