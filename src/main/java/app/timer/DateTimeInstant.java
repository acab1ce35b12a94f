/*
 * Plain calendar value of year, month, day, hour, minute and second, compared field by field.
 */
package app.timer;

import hashing.HashCombiner;

import app.fontsize.TextHelpers;

public final class DateTimeInstant {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;

    /**
     * Values are stored exactly as passed, with no range checks, so a month of 13 or an hour of 25
     * is accepted.
     */
    public DateTimeInstant(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateTimeInstant)) return false;
        DateTimeInstant dt = (DateTimeInstant) other;
        if (year != dt.year) return false;
        if (month != dt.month) return false;
        if (day != dt.day) return false;
        if (hour != dt.hour) return false;
        if (minute != dt.minute) return false;
        return second == dt.second;
    }

    /**
     * Fields fold in order from year to second, seeded with year's hash times 31. The second is
     * added last without a further multiply, so equal instants always hash equally.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(year) * 31;
        result = HashCombiner.combine(month, result, 31);
        result = HashCombiner.combine(day, result, 31);
        result = HashCombiner.combine(hour, result, 31);
        result = HashCombiner.combine(minute, result, 31);
        result = Integer.hashCode(second) + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DateTimeInstant(year=").append(year)
                .append(", month=").append(month)
                .append(", day=").append(day)
                .append(", hour=").append(hour)
                .append(", minute=").append(minute)
                .append(", second=");
        // TextHelpers finishes the text with the second and a closing parenthesis.
        return TextHelpers.appendIntString(sb, second, ")");
    }
}
