package model

import kotlin.reflect.KProperty0

/** What a matcher checks: a [property] and the [value] it is held against. */
class MatchItem(val property: KProperty0<*>, val value: Any?)
