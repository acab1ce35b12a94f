/*
 * A DeviceIdSource that always returns the same constant identifier string, whatever the device.
 */
package app.device;

public final class FixedDeviceId implements DeviceIdSource {

    public final String deviceId = "com.example.device-id";

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }
}
