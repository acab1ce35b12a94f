/*
 * Static parsing rules for date parts: a list rule for weeks and bounded ranges for month 1–12,
 * day 1–31 and weekday 1–7.
 */
package calendar;

import parsing.ParsingList;
import parsing.ParsingPattern;
import parsing.ParsingRange;

public abstract class DateRules {

    public static final ParsingList weekRule = new ParsingList(new ParsingPattern(WeekSource.INSTANCE), null, 14);
    public static final ParsingRange monthRule;
    public static final ParsingRange dayRule;
    public static final ParsingRange weekdayRule;

    static {
        // All three ranges pass null for the same two arguments and share the trailing value 56,
        // where CalendarRules uses 8.
        ParsingRange monthRule2 = new ParsingRange(new ParsingPattern(MonthSource.INSTANCE), 1, 12, null, null, 56);
        monthRule = monthRule2;
        ParsingRange dayRule2 = new ParsingRange(new ParsingPattern(ProductState.INSTANCE), 1, 31, null, null, 56);
        dayRule = dayRule2;
        ParsingRange weekdayRule2 = new ParsingRange(new ParsingPattern(CollectionsRequest.INSTANCE), 1, 7, null, null, 56);
        weekdayRule = weekdayRule2;
    }
}
