/*
 * Declares ExperimentRunner, a class with no members, state or constructor parameters.
 */
package app.experiments

class ExperimentRunner
