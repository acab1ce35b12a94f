/*
 * Wraps one ParsingPattern built from StringConfigContinuation2. CalendarRules passes a single
 * instance to all of its ranges.
 */
package calendar;

import parsing.ParsingPattern;

public final class ZoneTable {

    public final ParsingPattern zoneTable = new ParsingPattern(StringConfigContinuation2.INSTANCE);
}
