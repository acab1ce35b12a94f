package app.flow2;

import app.settings7.Logger;

public abstract class SearchArbitrators {

	/**
	 * Single shared logger for the search results arbitrator; verbose is off.
	 */
	public static final Logger arbitrator = new Logger(6, "SearchResultsArbitrator", false);
}
