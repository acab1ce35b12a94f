/*
 * Offers an identity function keyed by an integer index, where invoking any instance hands back
 * exactly the object it received. The index selects one of thirty when branches, but all of them,
 * including else, return value, so two instances with different indexes behave the same.
 * INSTANCE_0 to INSTANCE_29 in the companion give one shared object per index.
 */
package app.settings4

class StaticIdentityMapper(val index: Int) : Function1<Any, Any> {
    /**
     * The parameter type Any rules out null at the call site. The body neither copies nor inspects
     * the value, so the returned reference is the same one that was passed.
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
     * These are declared from 29 down to 0. INSTANCE_29 relies on the else branch since 29 has no
     * case, and all of them are created once when the companion initializes.
     */
    companion object {
        val INSTANCE_29 = StaticIdentityMapper(29)
        val INSTANCE_28 = StaticIdentityMapper(28)
        val INSTANCE_27 = StaticIdentityMapper(27)
        val INSTANCE_26 = StaticIdentityMapper(26)
        val INSTANCE_25 = StaticIdentityMapper(25)
        val INSTANCE_24 = StaticIdentityMapper(24)
        val INSTANCE_23 = StaticIdentityMapper(23)
        val INSTANCE_22 = StaticIdentityMapper(22)
        val INSTANCE_21 = StaticIdentityMapper(21)
        val INSTANCE_20 = StaticIdentityMapper(20)
        val INSTANCE_19 = StaticIdentityMapper(19)
        val INSTANCE_18 = StaticIdentityMapper(18)
        val INSTANCE_17 = StaticIdentityMapper(17)
        val INSTANCE_16 = StaticIdentityMapper(16)
        val INSTANCE_15 = StaticIdentityMapper(15)
        val INSTANCE_14 = StaticIdentityMapper(14)
        val INSTANCE_13 = StaticIdentityMapper(13)
        val INSTANCE_12 = StaticIdentityMapper(12)
        val INSTANCE_11 = StaticIdentityMapper(11)
        val INSTANCE_10 = StaticIdentityMapper(10)
        val INSTANCE_9 = StaticIdentityMapper(9)
        val INSTANCE_8 = StaticIdentityMapper(8)
        val INSTANCE_7 = StaticIdentityMapper(7)
        val INSTANCE_6 = StaticIdentityMapper(6)
        val INSTANCE_5 = StaticIdentityMapper(5)
        val INSTANCE_4 = StaticIdentityMapper(4)
        val INSTANCE_3 = StaticIdentityMapper(3)
        val INSTANCE_2 = StaticIdentityMapper(2)
        val INSTANCE_1 = StaticIdentityMapper(1)
        val INSTANCE_0 = StaticIdentityMapper(0)
    }
}
