package app.feature

/**
 * The feature timer the DI builds from FeatureSource and its stores; StatsRepository holds it for
 * the stats flow. No built caller reads a member of it yet; the parts that do add them here.
 */
class BackoffTimer
