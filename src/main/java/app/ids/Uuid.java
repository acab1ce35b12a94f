/*
 * An immutable 128-bit identifier stored as two longs, with NIL built from two zero halves. Two
 * Uuids are equal only when both halves match. The hash folds the XOR of the halves to an int.
 * toString fills a 36-byte buffer field by field from the right and decodes it into the familiar
 * dashed hex text.
 */
package app.ids;

import ads.inline.UiUtils;

import text.Encodings;

import java.io.Serializable;

public final class Uuid implements Serializable {
   public static final Uuid NIL;
   public final long mostSigBits;
   public final long leastSigBits;

   static {
      Uuid nil = new Uuid(0L, 0L);
      NIL = nil;
   }

   public Uuid(long mostSigBits, long leastSigBits) {
      this.mostSigBits = mostSigBits;
      this.leastSigBits = leastSigBits;
   }

   public boolean equals(Object other) {
      boolean result = false;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof Uuid)) {
            return result;
         }

         Uuid uuid = (Uuid)other;
         if(this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      // This equals Long.hashCode of mostSigBits ^ leastSigBits: after the int casts, the
      // sign-extending shift changes nothing. For example, halves 1 and 0 hash to 1, and
      // 0x100000000 and 0 also hash to 1.
      return (int)(this.mostSigBits ^ this.leastSigBits) ^ (int)((this.mostSigBits ^ this.leastSigBits) >> 32);
   }

   // Writes the canonical 8-4-4-4-12 hex form; 45 is '-'.
   public String toString() {
      // The offsets and byte counts place the groups at chars 0–7, 9–12, 14–17, 19–22 and 24–35,
      // with dashes at 8, 13, 18 and 23.
      byte[] uuidBytes = new byte[36];
      long leastSigBits = this.leastSigBits;
      // The low 48 bits of leastSigBits, 6 bytes, form the last 12-character group.
      UiUtils.writeHexBytes(leastSigBits, uuidBytes, 24, 6);
      uuidBytes[23] = 45;
      // The top 16 bits of leastSigBits form the fourth group.
      UiUtils.writeHexBytes(leastSigBits >>> 48, uuidBytes, 19, 2);
      uuidBytes[18] = 45;
      long mostSigBits = this.mostSigBits;
      UiUtils.writeHexBytes(mostSigBits, uuidBytes, 14, 2);
      uuidBytes[13] = 45;
      UiUtils.writeHexBytes(mostSigBits >>> 16, uuidBytes, 9, 2);
      uuidBytes[8] = 45;
      // The top 32 bits of mostSigBits form the first 8-character group.
      UiUtils.writeHexBytes(mostSigBits >>> 32, uuidBytes, 0, 4);
      return new String(uuidBytes, Encodings.DEFAULT);
   }
}
