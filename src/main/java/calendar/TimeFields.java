/*
 * Nullable accessors for a time's zone, UTC offset, hour, minute, second and milliseconds, each
 * with a getter and a setter.
 */
package calendar;

import offsets.UtcOffset;

public interface TimeFields {
    void setZone(ZoneId zoneId);

    ZoneId getZone();

    void setHour(Integer num);

    Integer getHour();

    void setMinute(Integer num);

    UtcOffset getOffset();

    Integer getMinute();

    void setSecond(Integer num);

    void setOffset(UtcOffset utcOffset);

    Integer getSecond();

    Integer getMillis();

    void setMillis(Integer num);
}
