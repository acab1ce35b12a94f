/*
 * StatsCollector is a plain final class with no fields or methods.
 */
package app.stats

class StatsCollector
