/*
 * Contract for anything that can supply a device identifier string.
 */
package app.device;

public interface DeviceIdSource {
    String getDeviceId();
}
