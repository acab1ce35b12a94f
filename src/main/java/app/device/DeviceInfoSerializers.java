/*
 * Hands out the shared DeviceInfoSerializer singleton, so every caller gets the same
 * kotlinx.serialization serializer instance.
 */
package app.device;

import kotlinx.serialization.KSerializer;

public final class DeviceInfoSerializers {

    public final KSerializer serializer() {
        DeviceInfoSerializer deviceInfoSerializer = DeviceInfoSerializer.INSTANCE;
        return deviceInfoSerializer;
    }
}
