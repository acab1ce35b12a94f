/*
 * Shared singleton for the flag keyed account_sign_in_google_enabled, whose default is a boxed
 * Boolean true.
 */
package app.remoteconfig;

public final class AccountGoogleSignInEnabledParam extends ConfigParam {
   public static final AccountGoogleSignInEnabledParam instance = new AccountGoogleSignInEnabledParam(true, "account_sign_in_google_enabled");

   public AccountGoogleSignInEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only the class is compared; the key and default are ignored, so a second instance built
         // with other values still equals this one.
         return other instanceof AccountGoogleSignInEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // Constant, matching the class-only equality above.
      return 1447746230;
   }

   @Override
   public final String toString() {
      return "AccountGoogleSignInEnabled";
   }
}
