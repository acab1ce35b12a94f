/*
 * Holds three parsing ranges built once at class load. All three share a single ZoneTable and the
 * same arguments 0 and 8.
 */
package calendar;

import parsing.ParsingPattern;
import parsing.ParsingRange;

public abstract class CalendarRules {

    public static final ParsingRange yearRule;
    public static final ParsingRange monthRule;
    public static final ParsingRange dayRule;

    static {
        ZoneTable t = new ZoneTable();
        ParsingPattern jurisdictionUri = new ParsingPattern(BooleanConfigContinuation5.INSTANCE);
        // yearRule accepts 0 to 18, while the other two ranges accept 0 to 59.
        ParsingRange yearRule2 = new ParsingRange(jurisdictionUri, 0, 18, 0, t, 8);
        yearRule = yearRule2;

        ParsingRange monthRule2 = new ParsingRange(new ParsingPattern(MinuteSource.INSTANCE), 0, 59, 0, t, 8);
        monthRule = monthRule2;
        ParsingRange dayRule2 = new ParsingRange(new ParsingPattern(SecondSource.INSTANCE), 0, 59, 0, t, 8);
        dayRule = dayRule2;
    }
}
