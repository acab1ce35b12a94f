/*
 * Network error state carrying whether a close button shows. The flag defaults to true and drives
 * equality, hashing and toString.
 */
package app.reward.error;

import kotlinx.serialization.Serializable;

@Serializable
public final class Network extends AppState {
   public static final NetworkSerializers Companion = new NetworkSerializers();
   public final boolean showCloseButton;

   public Network() {
      this.showCloseButton = true;
   }

   // Deserialization constructor: bit 0 of the mask tells whether showCloseButton was present.
   public Network(int mask, boolean showCloseButton) {
      // Mask 0 gives true whatever the flag; mask 1 with false gives false. Only bit 0 is checked.
      if ((mask & 1) == 0) {
         this.showCloseButton = true;
      } else {
         this.showCloseButton = showCloseButton;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Network)) {
         return false;
      }
      Network network = (Network) other;
      // Instances with the same flag are equal, so the two constructors can produce equal values.
      return this.showCloseButton == network.showCloseButton;
   }

   public int hashCode() {
      return Boolean.hashCode(this.showCloseButton);
   }

   public String toString() {
      return "Network(showCloseButton=" + this.showCloseButton + ")";
   }
}
