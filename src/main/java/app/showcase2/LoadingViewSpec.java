/*
 * Value type for a loading placeholder of a single height; equality, hashing and the text form
 * depend on that height alone.
 */
package app.showcase2;


public final class LoadingViewSpec extends PresetState {
    public final float height;

    public LoadingViewSpec(float f) {
        this.height = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingViewSpec)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which matches
        // Float.hashCode below.
        if (Float.compare(this.height, ((LoadingViewSpec) obj).height) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.height);
    }

    @Override
    public final String toString() {
        // NaN prints as Dp.Unspecified; a height of 12 prints as Loading(height=12.0.dp).
        String float2 = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        StringBuilder stringBuilder = new StringBuilder("Loading(height=");
        stringBuilder.append(float2);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
