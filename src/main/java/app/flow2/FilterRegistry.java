package app.flow2;

public abstract class FilterRegistry {

	/**
	 * The default set holds the two match modes in this order.
	 */
	public static final SettingsModel defaultFilters = new SettingsModel(yh.o_2.y(
			new MatchMode[]{PrimaryMatchMode.instance, SecondaryMatchMode.instance}));
	public static final SettingsModel extraFilters;

	static {
		// The return value is discarded; only the call itself takes effect here.
		kf.e_2.m(AlternateMatchMode.instance);
		extraFilters = new SettingsModel(kf.e_2.m(new FuzzyMatchFilter()));
	}
}
