/*
 * Movable items that can also be rescheduled to a ParsingElement.
 */
package calendar;

import app.parsing.ParsingElement;

public interface Reschedulable extends Movable {
    void reschedule(ParsingElement parsingElement);
}
