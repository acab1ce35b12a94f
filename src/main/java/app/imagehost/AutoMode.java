package app.imagehost;

/**
 * Stateless singleton mode; every AutoMode instance is equal to every other and shares one fixed
 * hash.
 */
public final class AutoMode extends Defaults {
   public static final AutoMode AUTO = new AutoMode();

   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof AutoMode)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      return 1537064414;
   }

   public String toString() {
      return "Auto";
   }
}
