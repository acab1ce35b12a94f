/*
 * Holds a DeviceIdSource that callers read through the resource field.
 */
package app.resource;

import app.device.DeviceIdSource;

public final class ResourceRef {
   public final DeviceIdSource resource;

   public ResourceRef(String name, DeviceIdSource resource) {
      this.resource = resource;
   }
}
