package app.flow2;

/**
 * The secondary way of matching a search query; a singleton, so equal only to itself.
 */
public final class SecondaryMatchMode extends MatchMode {

	public static final SecondaryMatchMode instance = new SecondaryMatchMode();

	private SecondaryMatchMode() {
	}

	@Override
	public String toString() {
		return "SecondaryMatch";
	}
}
