/*
 * A stateless singleton filter shown as Tags. Every TagsFilter equals every other, and all of them
 * share one fixed hash.
 */
package app.flow2;

public final class TagsFilter extends FilterBase {

	public static final TagsFilter instance = new TagsFilter();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TagsFilter)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 997480208;
	}

	@Override
	public String toString() {
		return "Tags";
	}
}
