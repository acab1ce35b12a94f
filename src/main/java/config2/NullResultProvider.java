/*
 * A shared, stateless ResultProvider that supplies no readers: both primary and secondary return
 * null.
 */
package config2;

public final class NullResultProvider implements ResultProvider {
   public static final NullResultProvider INSTANCE = new NullResultProvider();

   @Override
   public final ConfigValueReader primary() {
      return null;
   }

   @Override
   public final ConfigValueReader secondary() {
      return null;
   }
}
