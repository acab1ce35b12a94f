/*
 * Value holder pairing a list of highlights with a start index, with equality, hashing and text
 * form all derived from both fields.
 */
package app.highlights;

import app.fontsize.TextHelpers;

import java.util.ArrayList;

public final class Highlights {
    public final ArrayList highlights;
    public final int startIndex;

    public Highlights(ArrayList highlights, int startIndex) {
        this.highlights = highlights;
        this.startIndex = startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Highlights)) {
            return false;
        }
        Highlights highlights = (Highlights) obj;
        if (!this.highlights.equals(highlights.highlights)) {
            return false;
        }
        return this.startIndex == highlights.startIndex;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: an empty list (hash 1) with startIndex 2 gives 2 +
        // 1 * 31 = 33.
        return Integer.hashCode(this.startIndex) + (this.highlights.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Highlights(highlights=");
        sb.append(this.highlights);
        sb.append(", startIndex=");
        // The builder already holds the list and the label; TextHelpers.appendIntString receives
        // the index and the closing parenthesis to finish the text.
        return TextHelpers.appendIntString(sb, this.startIndex, ")");
    }
}
