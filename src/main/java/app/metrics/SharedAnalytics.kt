/*
 * Declares SharedAnalytics as a class with no members, state or constructor parameters.
 */
package app.metrics

class SharedAnalytics
