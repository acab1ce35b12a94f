/*
 * Parsing structure made of a main parser plus a list of alternative elements. Its pattern joins
 * all of their patterns, while parsing identity comes from the main parser alone.
 */
package app.parsing;

import app.list.model.Identity;
import app.util.CommonUtils2;
import builders.ListBuilder;
import collections.EmptyConfig;
import java.util.ArrayList;
import parser.Pattern;

public final class AlternativesParsing implements ParsingStructure {
    public final Parser parser;
    public final ArrayList alternatives;

    public AlternativesParsing(Parser parser, ArrayList alternatives) {
        this.parser = parser;
        this.alternatives = alternatives;
    }

    @Override
    public final Identity getParser() {
        // Only the main parser's identity is reported. The alternatives do not affect it.
        return this.parser.getParser();
    }

    @Override
    public final Pattern getPattern() {
        EmptyConfig emptyConfig = EmptyConfig.INSTANCE;
        ListBuilder createBuffer = CommonUtils2.createBuffer();
        // The main parser's pattern always comes first. The alternatives' patterns follow in list
        // order, so reordering the list changes the combined pattern.
        createBuffer.add(this.parser.getPattern());
        // Every element has to implement ParsingElement. Anything else in the raw list throws
        // ClassCastException here.
        for (ParsingElement element : (ArrayList<ParsingElement>) this.alternatives) {
            createBuffer.add(element.getPattern());
        }
        // closeIfEmpty finishes the buffer before the list and EmptyConfig are handed to Pattern.
        return new Pattern(emptyConfig, CommonUtils2.closeIfEmpty(createBuffer));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AlternativesParsing) {
            AlternativesParsing alternativesParsing = (AlternativesParsing) obj;
            // Two instances are equal only when the main parsers are equal and the alternative
            // lists are equal element by element in the same order.
            if (this.parser.equals(alternativesParsing.parser) && this.alternatives.equals(alternativesParsing.alternatives)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * parser hash + list hash, using the same two fields that equals
        // compares.
        return this.alternatives.hashCode() + (this.parser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text shows only the alternatives, so two instances with different main parsers can
        // print the same.
        return "AlternativesParsing(" + this.alternatives + ")";
    }
}
