package app.model;

/**
 * Outcome of running a search query; the query-level outcomes (InvalidQuery, NoResults) are
 * singletons that extend it.
 */
public abstract class SearchOutcome {
}
