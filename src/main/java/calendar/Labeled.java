/*
 * The base interface for anything whose label can be set from a string.
 */
package calendar;

public interface Labeled {
    void setLabel(String str);
}
