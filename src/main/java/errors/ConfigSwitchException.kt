package errors

/**
 * Thrown where a `when` over a closed set of cases meets a value outside it (the decompiled
 * default branches pass kind 0).
 */
class ConfigSwitchException(val kind: Int) : NoWhenBranchMatchedException()
