/*
 * A LoadResult carrying loaded bytes, with equality, hashing and toString based on the array's
 * contents rather than its identity.
 */
package app.emit;

import app.fontsize.TextHelpers;

import java.util.Arrays;

public final class SuccessResult extends LoadResult {
    public final byte[] data;

    public SuccessResult(final byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            final Class<?> klass = other.getClass();
            // Compares runtime classes exactly rather than using instanceof, then compares the two
            // arrays element by element.
            if (SuccessResult.class == klass) {
                return Arrays.equals(this.data, ((SuccessResult) other).data);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Content hash that agrees with equals, so two instances holding equal bytes hash alike.
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return TextHelpers.concat3("Success(data=", Arrays.toString(this.data), ")");
    }
}
