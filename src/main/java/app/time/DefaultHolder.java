package app.time;

import calendar.RecordSupport;
import calendar.RecordValue;

/**
 * Holds a zero default and touches the shared lazy record during class initialization.
 */
public abstract class DefaultHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Forces the shared record to be initialized.
        RecordValue value = (RecordValue) RecordSupport.lazyRecord.getValue();
    }
}
