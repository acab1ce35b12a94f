/*
 * Reads the item serializer's lazy value once, at class initialization, as a shared ItemConfig.
 */
package app.time;

import calendar.ItemConfig;
import calendar.ItemSupport;

public abstract class SharedConfig {
    public static final ItemConfig sharedConfig = (ItemConfig) ItemSupport.itemSerializer.getValue();
}
