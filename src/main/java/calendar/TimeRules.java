/*
 * Creates lazy descriptors for hour, minute and second once at class load. Also holds a
 * TimeDefaults whose four fields are all null.
 */
package calendar;

import app.render4.LazyFactory;
import base.LazyDescriptor;

public abstract class TimeRules {

    public static final LazyDescriptor hourRule = LazyFactory.create(Descriptors.hour);
    public static final LazyDescriptor minuteRule = LazyFactory.create(Descriptors.minute);
    public static final LazyDescriptor secondRule = LazyFactory.create(Descriptors.second);
    public static final TimeDefaults defaultTime = new TimeDefaults(null, null, null, null);
}
