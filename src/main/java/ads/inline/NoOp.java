/*
 * A stateless singleton Effect that every NoOp instance equals, with a fixed hash code so equal
 * objects hash alike. It prints as "NoOp" and reports no view id.
 */
package ads.inline;

import app.feed.render.ViewId;

public final class NoOp implements Effect {
   public static final NoOp INSTANCE;

   static {
      NoOp instance = new NoOp();
      INSTANCE = instance;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof NoOp) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return -1489311809;
   }

   public String toString() {
      return "NoOp";
   }

   public ViewId viewId() {
      // Callers get null, not a ViewId, for this effect.
      return null;
   }
}
