/*
 * Builds two shared SearchMatchStrategies. defaultFilters holds PrimaryMatchMode then
 * SecondaryMatchMode, in that order, and extraFilters holds a single FuzzyMatchFilter.
 */
package app.flow2;

public abstract class FilterRegistry {

	public static final SearchMatchStrategies defaultFilters = new SearchMatchStrategies(kotlin.collections.CollectionsKt.listOf(
			new MatchMode[]{PrimaryMatchMode.instance, SecondaryMatchMode.instance}));
	public static final SearchMatchStrategies extraFilters;

	static {
		kotlin.collections.CollectionsKt.listOf(AlternateMatchMode.instance);
		extraFilters = new SearchMatchStrategies(kotlin.collections.CollectionsKt.listOf(new FuzzyMatchFilter()));
	}
}
