/*
 * Lazy serializers for records and dates, an all-null RecordFields, and a check for required
 * fields.
 */
package calendar;

import app.render4.LazyFactory;
import base.LazyDescriptor;
import errors.MissingFieldException;
import app.fontsize.TextHelpers;

public abstract class RecordSupport {

    public static final LazyDescriptor recordSerializer = LazyFactory.create(Descriptors.record);
    public static final LazyDescriptor dateSerializer = LazyFactory.create(Descriptors.date);
    public static final RecordFields emptyRecord = new RecordFields(null, null, null, null);

    /**
     * Throws when obj is null, naming str twice. For "date" the message reads: Can not create a
     * date from the given input: the field date is missing.
     */
    public static final void requireField(Object obj, String str) {
        if (obj == null) {
            throw new MissingFieldException(TextHelpers.concat5("Can not create a ", str, " from the given input: the field ", str, " is missing"));
        }
    }
}
