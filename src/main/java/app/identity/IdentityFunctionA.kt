/*
 * Maps any non-null value to itself: invoke returns the very reference it was given, whatever
 * index the function holds. The companion object builds thirty shared instances, with indices 0
 * through 29, once when the class is initialized, and callers use one of them as a ready-made
 * Function1.
 */
package app.identity

/**
 * index is stored and publicly readable but never changes the result. equals is not overridden, so
 * IdentityFunctionA(3) and instance3 are different objects even though they behave the same.
 */
class IdentityFunctionA(@JvmField val index: Int) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        // Each index picks its own branch, and every branch returns it unchanged. For example,
        // index 7 with input "x" gives back that same "x".
        return when (index) {
            0 -> return it
            1 -> return it
            2 -> return it
            3 -> return it
            4 -> return it
            5 -> return it
            6 -> return it
            7 -> return it
            8 -> return it
            9 -> return it
            10 -> return it
            11 -> return it
            12 -> return it
            13 -> return it
            14 -> return it
            15 -> return it
            16 -> return it
            17 -> return it
            18 -> return it
            19 -> return it
            20 -> return it
            21 -> return it
            22 -> return it
            23 -> return it
            24 -> return it
            25 -> return it
            26 -> return it
            27 -> return it
            // Index 29, negative values and anything above 28 reach the else branch, which also
            // returns the argument, so no index value can make invoke fail.
            28 -> return it
            else -> return it
        }
    }

    companion object {
        @JvmField val instance0 = IdentityFunctionA(0)
        @JvmField val instance1 = IdentityFunctionA(1)
        @JvmField val instance2 = IdentityFunctionA(2)
        @JvmField val instance3 = IdentityFunctionA(3)
        @JvmField val instance4 = IdentityFunctionA(4)
        @JvmField val instance5 = IdentityFunctionA(5)
        @JvmField val instance6 = IdentityFunctionA(6)
        @JvmField val instance7 = IdentityFunctionA(7)
        @JvmField val instance8 = IdentityFunctionA(8)
        @JvmField val instance9 = IdentityFunctionA(9)
        @JvmField val instance10 = IdentityFunctionA(10)
        @JvmField val instance11 = IdentityFunctionA(11)
        @JvmField val instance12 = IdentityFunctionA(12)
        @JvmField val instance13 = IdentityFunctionA(13)
        @JvmField val instance14 = IdentityFunctionA(14)
        @JvmField val instance15 = IdentityFunctionA(15)
        @JvmField val instance16 = IdentityFunctionA(16)
        @JvmField val instance17 = IdentityFunctionA(17)
        @JvmField val instance18 = IdentityFunctionA(18)
        @JvmField val instance19 = IdentityFunctionA(19)
        @JvmField val instance20 = IdentityFunctionA(20)
        @JvmField val instance21 = IdentityFunctionA(21)
        @JvmField val instance22 = IdentityFunctionA(22)
        @JvmField val instance23 = IdentityFunctionA(23)
        @JvmField val instance24 = IdentityFunctionA(24)
        @JvmField val instance25 = IdentityFunctionA(25)
        @JvmField val instance26 = IdentityFunctionA(26)
        @JvmField val instance27 = IdentityFunctionA(27)
        @JvmField val instance28 = IdentityFunctionA(28)
        @JvmField val instance29 = IdentityFunctionA(29)
    }
}
