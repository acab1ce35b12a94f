package state

/**
 * The spec of a tab indicator that an IndicatorEffect hands back when it ends; no member of it is
 * read here.
 */
interface IndicatorSpec
