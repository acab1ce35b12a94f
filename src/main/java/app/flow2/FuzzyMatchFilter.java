/*
 * A MatchMode with no fields. All instances compare equal, share the hash of the value 1, and
 * print as FuzzyMatch with thresholdAllowed=1.
 */
package app.flow2;

public final class FuzzyMatchFilter extends MatchMode {

	public FuzzyMatchFilter() {
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FuzzyMatchFilter)) {
			return false;
		}
		((FuzzyMatchFilter) obj).getClass();
		return true;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(1);
	}

	@Override
	public String toString() {
		return "FuzzyMatch(thresholdAllowed=" + 1 + ")";
	}
}
