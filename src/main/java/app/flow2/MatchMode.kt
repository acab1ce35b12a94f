package app.flow2

/**
 * How a search query is matched against candidates; each mode is a value compared by its kind
 * and settings (FuzzyMatchFilter: fuzzy matching with one allowed mismatch).
 */
abstract class MatchMode
