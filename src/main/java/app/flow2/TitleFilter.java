/*
 * A stateless singleton filter shown as Title. Every TitleFilter equals every other, and all of
 * them return the same constant hash.
 */
package app.flow2;

public final class TitleFilter extends FilterBase {

	public static final TitleFilter instance = new TitleFilter();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TitleFilter)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 857366081;
	}

	@Override
	public String toString() {
		return "Title";
	}
}
