/*
 * Format piece exposing its parser identity, pattern and the field it fills.
 */
package app.parsing;

import app.list.model.Identity;
import parser.Pattern;

public interface FormatElement {
    Identity getParser();

    Pattern getPattern();

    FormatField getField();
}
