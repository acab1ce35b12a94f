package result

/** A value handed on together with the information it was derived from ([info]). */
data class WithTransform<out T>(val value: T, val info: Any?)
