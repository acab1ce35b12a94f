package common

/** The result ModuleLambdas 3 gives whatever its arguments. */
object NoResult
