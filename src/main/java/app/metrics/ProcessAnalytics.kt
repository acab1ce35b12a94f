/*
 * Declares ProcessAnalytics as a class with no members, state or constructor parameters.
 */
package app.metrics

class ProcessAnalytics
