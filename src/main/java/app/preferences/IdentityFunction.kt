/*
 * Function object that returns its argument unchanged. The id selects a when branch, but every
 * branch, including else, yields the input, so any instance acts as an identity map. Twenty shared
 * instances exist, and the preference stores pass distinct ones as read and write mappers:
 * DefaultPreferences uses 2 through 9, and PreferencesStore uses 12 through 19.
 */
package app.preferences

/**
 * The id only picks a branch, and ids outside 0 to 19 fall to else, which still returns the input.
 * This is not a data class, so two instances with equal ids compare by reference.
 */
class IdentityFunction(private val id : Int): (Any) -> Any {
    companion object {
        @JvmField val IDENTITY_0 = IdentityFunction(0)
        @JvmField val IDENTITY_1 = IdentityFunction(1)
        @JvmField val IDENTITY_2 = IdentityFunction(2)
        @JvmField val IDENTITY_3 = IdentityFunction(3)
        @JvmField val IDENTITY_4 = IdentityFunction(4)
        @JvmField val IDENTITY_5 = IdentityFunction(5)
        @JvmField val IDENTITY_6 = IdentityFunction(6)
        @JvmField val IDENTITY_7 = IdentityFunction(7)
        @JvmField val IDENTITY_8 = IdentityFunction(8)
        @JvmField val IDENTITY_9 = IdentityFunction(9)
        @JvmField val IDENTITY_10 = IdentityFunction(10)
        @JvmField val IDENTITY_11 = IdentityFunction(11)
        @JvmField val IDENTITY_12 = IdentityFunction(12)
        @JvmField val IDENTITY_13 = IdentityFunction(13)
        @JvmField val IDENTITY_14 = IdentityFunction(14)
        @JvmField val IDENTITY_15 = IdentityFunction(15)
        @JvmField val IDENTITY_16 = IdentityFunction(16)
        @JvmField val IDENTITY_17 = IdentityFunction(17)
        @JvmField val IDENTITY_18 = IdentityFunction(18)
        @JvmField val IDENTITY_19 = IdentityFunction(19)
    }

    /**
     * For example, IDENTITY_8 invoked with 42 takes the 8 branch and returns 42.
     */
    override fun invoke(value: Any): Any {
        return when (id) {
            0 -> value
            1 -> value
            2 -> value
            3 -> value
            4 -> value
            5 -> value
            6 -> value
            7 -> value
            8 -> value
            9 -> value
            10 -> value
            11 -> value
            12 -> value
            13 -> value
            14 -> value
            15 -> value
            16 -> value
            17 -> value
            18 -> value
            19 -> value
            else -> value
        }
    }
}
