/*
 * Returns the shared DeviceModelSerializer singleton as this type's kotlinx.serialization
 * serializer.
 */
package app.device;

import kotlinx.serialization.KSerializer;

public final class SizeSerializers {

    public final KSerializer serializer() {
        DeviceModelSerializer deviceModelSerializer = DeviceModelSerializer.INSTANCE;
        return deviceModelSerializer;
    }
}
