/*
 * Supplies the wall-clock time, plus one measurement value chosen by a fixed kind set at
 * construction.
 */
package app.usersync;

import clock.TimeSource;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpu;

import supply.ValueSource;

public final class MeasurementSource implements TimeSource, ValueSource {
   public final int kind;

   public MeasurementSource(int kind) {
      this.kind = kind;
   }

   public long timeMillis() {
      return System.currentTimeMillis();
   }

   // Reads the measurement flag selected by kind.
   public Object value() {
      // Kinds 7 to 12 each pick their own reader, and any other kind, such as 4 or a negative,
      // uses the default. Kinds 8, 10 and 11 cast their result to int before boxing.
      switch (this.kind) {
         case 7:
            return zzpn.zzk();
         case 8:
            return (int) zzng.zzaj();
         case 9:
            return zzng.zzaq();
         case 10:
            return (int) zzng.zzm();
         case 11:
            return (int) zzng.zzi();
         case 12:
            return zzoe.zzc();
         default:
            return zzpu.zzb();
      }
   }
}
