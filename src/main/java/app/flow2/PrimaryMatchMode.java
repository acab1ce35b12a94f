package app.flow2;

/**
 * The primary way of matching a search query; a singleton, so equal only to itself.
 */
public final class PrimaryMatchMode extends MatchMode {

	public static final PrimaryMatchMode instance = new PrimaryMatchMode();

	private PrimaryMatchMode() {
	}

	@Override
	public String toString() {
		return "PrimaryMatch";
	}
}
