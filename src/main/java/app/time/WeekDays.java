/*
 * Wraps the seven DayOfWeek constants, Monday first, in one shared EntryList.
 */
package app.time;

import java.time.DayOfWeek;

import enumlist.EntryList;
import enumtools.EntryFactory;

public abstract class WeekDays {
    public static final EntryList values = EntryFactory.entriesOf(DayOfWeek.values());
}
