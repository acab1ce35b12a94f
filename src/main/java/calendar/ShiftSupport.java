/*
 * Shares a lazily created shift serializer and a single EmptyExtras instance.
 */
package calendar;

import app.render4.LazyFactory;
import base.LazyDescriptor;

public abstract class ShiftSupport {

    public static final LazyDescriptor shiftSerializer = LazyFactory.create(Descriptors.shift);
    public static final EmptyExtras emptyShift = new EmptyExtras();
}
