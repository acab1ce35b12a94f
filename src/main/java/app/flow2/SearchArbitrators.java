package app.flow2;

import app.settings7.SettingsConfig;

public abstract class SearchArbitrators {

	/**
	 * Single shared settings entry; the flag passed is false.
	 */
	public static final SettingsConfig arbitrator = new SettingsConfig(6, "SearchResultsArbitrator", false);
}
