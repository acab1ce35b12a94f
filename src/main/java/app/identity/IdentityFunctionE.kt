package app.identity

/**
 * The class keeps an index but has no other state, and index never changes after construction.
 * Instances can therefore be shared across callers and threads without any extra setup.
 */
class IdentityFunctionE(@JvmField val index: Int) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        // Tracing index 15 with input 8: branch 15 matches and returns 8, the same value every
        // other branch would give.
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
            // Anything other than 0 to 28, such as 29 or a negative number, goes to else, and the
            // returned value is still the argument itself.
            28 -> return it
            else -> return it
        }
    }

    /**
     * Each instance is built by the public constructor, so callers may also create their own. A
     * caller-made instance behaves the same but is a distinct object from the shared one.
     */
    companion object {
        @JvmField val instance0 = IdentityFunctionE(0)
        @JvmField val instance1 = IdentityFunctionE(1)
        @JvmField val instance2 = IdentityFunctionE(2)
        @JvmField val instance3 = IdentityFunctionE(3)
        @JvmField val instance4 = IdentityFunctionE(4)
        @JvmField val instance5 = IdentityFunctionE(5)
        @JvmField val instance6 = IdentityFunctionE(6)
        @JvmField val instance7 = IdentityFunctionE(7)
        @JvmField val instance8 = IdentityFunctionE(8)
        @JvmField val instance9 = IdentityFunctionE(9)
        @JvmField val instance10 = IdentityFunctionE(10)
        @JvmField val instance11 = IdentityFunctionE(11)
        @JvmField val instance12 = IdentityFunctionE(12)
        @JvmField val instance13 = IdentityFunctionE(13)
        @JvmField val instance14 = IdentityFunctionE(14)
        @JvmField val instance15 = IdentityFunctionE(15)
        @JvmField val instance16 = IdentityFunctionE(16)
        @JvmField val instance17 = IdentityFunctionE(17)
        @JvmField val instance18 = IdentityFunctionE(18)
        @JvmField val instance19 = IdentityFunctionE(19)
        @JvmField val instance20 = IdentityFunctionE(20)
        @JvmField val instance21 = IdentityFunctionE(21)
        @JvmField val instance22 = IdentityFunctionE(22)
        @JvmField val instance23 = IdentityFunctionE(23)
        @JvmField val instance24 = IdentityFunctionE(24)
        @JvmField val instance25 = IdentityFunctionE(25)
        @JvmField val instance26 = IdentityFunctionE(26)
        @JvmField val instance27 = IdentityFunctionE(27)
        @JvmField val instance28 = IdentityFunctionE(28)
        /**
         * instance29 holds the highest shared index, one past the last numbered branch.
         */
        @JvmField val instance29 = IdentityFunctionE(29)
    }
}
