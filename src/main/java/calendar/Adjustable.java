/*
 * Merges the Movable and Resizable operations and declares nothing of its own.
 */
package calendar;

public interface Adjustable extends Movable, Resizable {
}
