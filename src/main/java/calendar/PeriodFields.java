/*
 * Gets and sets start, end, count and an active flag, all boxed so each may be null.
 */
package calendar;

public interface PeriodFields {
    void setEnd(Integer num);

    void setStart(Integer num);

    Integer getStart();

    Integer getEnd();

    Integer getCount();

    Boolean isActive();

    void setActive(Boolean bool);

    void setCount(Integer num);
}
