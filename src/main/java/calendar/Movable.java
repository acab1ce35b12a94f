/*
 * Labeled items that can step forward or back, shift by a Step, or jump to a Target.
 */
package calendar;

public interface Movable extends Labeled {
    void moveForward(Step step);

    void moveBackward(Step step);

    void shift(Step step);

    void moveTo(Target target);
}
