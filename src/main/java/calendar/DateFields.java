/*
 * Reads and writes year, month, day and weekday as boxed Integers, so each may be null.
 */
package calendar;

public interface DateFields {
    void setYear(Integer num);

    Integer getYear();

    void setMonth(Integer num);

    Integer getMonth();

    void setDay(Integer num);

    Integer getDay();

    Integer getWeekday();

    void setWeekday(Integer num);
}
