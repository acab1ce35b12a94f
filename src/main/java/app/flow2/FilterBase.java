/*
 * Holds one shared default filter, which Navigation(24) builds lazily on first access.
 */
package app.flow2;

import app.navigation.Navigation;

public abstract class FilterBase {

	public static final kotlin.Lazy defaultFilter = kotlin.LazyKt.lazy(new Navigation(24));
}
