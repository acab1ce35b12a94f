package app.flow2;

import app.navigation.Navigation;

public abstract class FilterBase {

	/**
	 * Shared default filter built once at class load.
	 */
	public static final xh.q_2 defaultFilter = app.render4.D_2.o(new Navigation(24));
}
