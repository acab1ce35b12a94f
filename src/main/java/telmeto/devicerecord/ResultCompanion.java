/*
 * Companion forwarding its serializer request to DeviceRecord's own companion serializer.
 */
package telmeto.devicerecord;

import kotlinx.serialization.KSerializer;

public final class ResultCompanion {
    public final KSerializer serializer() {
        return DeviceRecord.Companion.serializer();
    }
}
