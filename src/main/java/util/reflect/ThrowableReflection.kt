package util.reflect

import java.lang.reflect.Method

/**
 * Looks up the [Throwable.addSuppressed] method by reflection, or null if it is not available.
 */
abstract class ThrowableReflection {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // This matches only the overload taking exactly one Throwable. It is null when the
            // runtime has none.
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" &&
                  it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
