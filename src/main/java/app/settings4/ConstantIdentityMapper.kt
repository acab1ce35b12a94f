/*
 * Provides a function object that returns its argument unchanged, whatever index it was built
 * with. The index only picks which when branch runs, and every branch, including else, yields the
 * same value. The companion holds thirty ready-made instances, CONSTANT_0 through CONSTANT_29, so
 * callers can share one object per index instead of allocating new ones.
 */
package app.settings4

class ConstantIdentityMapper(val index: Int) : Function1<Any, Any> {
    /**
     * No branch transforms, copies or checks the input, so the result is always the very object
     * passed in. An index outside 0..28, such as 29 or a negative number, falls through to else
     * with the same outcome.
     */
    override fun invoke(value: Any): Any = when (index) {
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
        20 -> value
        21 -> value
        22 -> value
        23 -> value
        24 -> value
        25 -> value
        26 -> value
        27 -> value
        28 -> value
        else -> value
    }

    /**
     * These instances are created once, when the companion is first initialized, and are then
     * reused. CONSTANT_29 takes the else branch because no case lists 29.
     */
    companion object {
        val CONSTANT_29 = ConstantIdentityMapper(29)
        val CONSTANT_28 = ConstantIdentityMapper(28)
        val CONSTANT_27 = ConstantIdentityMapper(27)
        val CONSTANT_26 = ConstantIdentityMapper(26)
        val CONSTANT_25 = ConstantIdentityMapper(25)
        val CONSTANT_24 = ConstantIdentityMapper(24)
        val CONSTANT_23 = ConstantIdentityMapper(23)
        val CONSTANT_22 = ConstantIdentityMapper(22)
        val CONSTANT_21 = ConstantIdentityMapper(21)
        val CONSTANT_20 = ConstantIdentityMapper(20)
        val CONSTANT_19 = ConstantIdentityMapper(19)
        val CONSTANT_18 = ConstantIdentityMapper(18)
        val CONSTANT_17 = ConstantIdentityMapper(17)
        val CONSTANT_16 = ConstantIdentityMapper(16)
        val CONSTANT_15 = ConstantIdentityMapper(15)
        val CONSTANT_14 = ConstantIdentityMapper(14)
        val CONSTANT_13 = ConstantIdentityMapper(13)
        val CONSTANT_12 = ConstantIdentityMapper(12)
        val CONSTANT_11 = ConstantIdentityMapper(11)
        val CONSTANT_10 = ConstantIdentityMapper(10)
        val CONSTANT_9 = ConstantIdentityMapper(9)
        val CONSTANT_8 = ConstantIdentityMapper(8)
        val CONSTANT_7 = ConstantIdentityMapper(7)
        val CONSTANT_6 = ConstantIdentityMapper(6)
        val CONSTANT_5 = ConstantIdentityMapper(5)
        val CONSTANT_4 = ConstantIdentityMapper(4)
        val CONSTANT_3 = ConstantIdentityMapper(3)
        val CONSTANT_2 = ConstantIdentityMapper(2)
        val CONSTANT_1 = ConstantIdentityMapper(1)
        val CONSTANT_0 = ConstantIdentityMapper(0)
    }
}
