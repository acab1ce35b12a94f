/*
 * Parses offset text with a formatter the caller supplies. It also holds three lazy values built
 * from OffsetFormatInitializer's ISO, PLAIN and COMPACT entries, each created on first use.
 */
package app.time;

import errors.OffsetParseException;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import app.render4.LazyFactory;

import lazyvalues.LazyValue;

public abstract class OffsetParser {
    public static final LazyValue isoOffsetFormat = LazyFactory.lazyOf(OffsetFormatInitializer.ISO);
    public static final LazyValue plainOffsetFormat = LazyFactory.lazyOf(OffsetFormatInitializer.PLAIN);
    public static final LazyValue compactOffsetFormat = LazyFactory.lazyOf(OffsetFormatInitializer.COMPACT);

    public static final OffsetValue parseOffset(String text, DateTimeFormatter formatter) {
        try {
            // ZoneOffsetQuery turns the parsed fields into a ZoneOffset. A parse failure or a
            // missing offset raises DateTimeException, which is rethrown wrapped in
            // OffsetParseException.
            ZoneOffset offset = (ZoneOffset) formatter.parse(text, new ZoneOffsetQuery());
            return new OffsetValue(offset);
        } catch (DateTimeException e) {
            throw new OffsetParseException(e);
        }
    }
}
