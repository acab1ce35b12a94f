/*
 * Resizable items that can also be retimed to a ParsingElement.
 */
package calendar;

import app.parsing.ParsingElement;

public interface Retimable extends Resizable {
    void retime(ParsingElement t);
}
