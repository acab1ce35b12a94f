/*
 * Element that can report its parser identity and the pattern it matches.
 */
package app.parsing;

import app.list.model.Identity;
import parser.Pattern;

public interface ParsingElement {
    Identity getParser();

    Pattern getPattern();
}
