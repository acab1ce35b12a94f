/*
 * A Condition whose answer is fixed when it is built: mode 0 disables it, and any other mode
 * enables it.
 */
package condition;

public final class TimerProvider implements Condition {
   public final int mode;

   public TimerProvider(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean isEnabled() {
      switch (this.mode) {
         case 0:
            return false;
         default:
            return true;
      }
   }
}
