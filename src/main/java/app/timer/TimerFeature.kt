package app.timer

/**
 * What the DI hands out for the seconds timer ([Pairing]); its callers read no member of it.
 */
interface TimerFeature
