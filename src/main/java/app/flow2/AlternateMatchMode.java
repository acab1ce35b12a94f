package app.flow2;

/**
 * The alternate way of matching a search query; a singleton, so equal only to itself.
 */
public final class AlternateMatchMode extends MatchMode {

	public static final AlternateMatchMode instance = new AlternateMatchMode();

	private AlternateMatchMode() {
	}

	@Override
	public String toString() {
		return "AlternateMatch";
	}
}
