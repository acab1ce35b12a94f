/*
 * Labeled items that can be split at a Step or merged around one.
 */
package calendar;

public interface Splittable extends Labeled {
    void splitAt(Step step);

    void mergeWith(Step step);

    void mergeBefore(Step step);
}
