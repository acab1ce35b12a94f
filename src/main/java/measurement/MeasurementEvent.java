/*
 * Holds one zzdy instance, passed at construction, in a final field.
 */
package measurement;

import com.google.android.gms.internal.measurement.zzdy;

public final class MeasurementEvent {
    public final zzdy event;

    public MeasurementEvent(zzdy event) {
        this.event = event;
    }
}
