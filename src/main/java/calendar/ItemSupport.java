/*
 * Shares a lazily created item serializer and an ItemRecord whose fields are all null, with empty
 * extras.
 */
package calendar;

import app.render4.LazyFactory;
import base.LazyDescriptor;

public abstract class ItemSupport {

    public static final LazyDescriptor itemSerializer = LazyFactory.create(Descriptors.item);
    public static final ItemRecord emptyItem = new ItemRecord(new RecordFields(null, null, null, null), new EmptyExtras());
}
