/*
 * Labeled items whose range can be extended at either end, trimmed, cleared or replaced.
 */
package calendar;

public interface Resizable extends Labeled {
    void extendStart(Step step);

    void extendEnd(Step step);

    void trimEnd(Step step);

    void clearRange();

    void setRange(BooleanConfigContinuation2 booleanConfigContinuation2);
}
