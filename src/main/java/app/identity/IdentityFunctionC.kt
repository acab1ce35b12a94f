package app.identity

/**
 * Each object only carries an index that callers can read. The index chooses a branch in invoke,
 * but the output is the same for all of them.
 */
class IdentityFunctionC(@JvmField val index: Int) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        // All numbered branches and the else branch return it, so for input 42 at index 3 the
        // result is that same 42.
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
            // An index such as -1 or 100 skips every numbered case and lands in else, where the
            // argument is still returned unchanged.
            28 -> return it
            else -> return it
        }
    }

    /**
     * No instance reads any other instance, so moving these declarations or the init blocks
     * between them does not change any index or any result of invoke.
     */
    companion object {
        @JvmField val instance0 = IdentityFunctionC(0)
        @JvmField val instance1 = IdentityFunctionC(1)
        @JvmField val instance2 = IdentityFunctionC(2)
        @JvmField val instance3 = IdentityFunctionC(3)

        init {
            // Result is never used.
            val xorValue = 1 xor 4
        }

        @JvmField val instance4 = IdentityFunctionC(4)

        init {
            // Result is never used.
            val shiftedValue = 1 shr 5
        }

        @JvmField val instance5 = IdentityFunctionC(5)
        @JvmField val instance6 = IdentityFunctionC(6)
        @JvmField val instance7 = IdentityFunctionC(7)
        @JvmField val instance8 = IdentityFunctionC(8)
        @JvmField val instance9 = IdentityFunctionC(9)
        @JvmField val instance10 = IdentityFunctionC(10)
        @JvmField val instance11 = IdentityFunctionC(11)
        @JvmField val instance12 = IdentityFunctionC(12)
        @JvmField val instance13 = IdentityFunctionC(13)
        @JvmField val instance14 = IdentityFunctionC(14)
        @JvmField val instance15 = IdentityFunctionC(15)
        @JvmField val instance16 = IdentityFunctionC(16)
        @JvmField val instance17 = IdentityFunctionC(17)
        @JvmField val instance18 = IdentityFunctionC(18)
        @JvmField val instance19 = IdentityFunctionC(19)
        @JvmField val instance20 = IdentityFunctionC(20)
        @JvmField val instance21 = IdentityFunctionC(21)
        @JvmField val instance22 = IdentityFunctionC(22)
        @JvmField val instance23 = IdentityFunctionC(23)
        @JvmField val instance24 = IdentityFunctionC(24)
        @JvmField val instance25 = IdentityFunctionC(25)
        @JvmField val instance26 = IdentityFunctionC(26)
        @JvmField val instance27 = IdentityFunctionC(27)
        @JvmField val instance28 = IdentityFunctionC(28)
        /**
         * instance29 is the one shared index that matches no numbered case.
         */
        @JvmField val instance29 = IdentityFunctionC(29)
    }
}
