/*
 * Wraps the identity function in an object tagged with an index. Invoking it returns the argument
 * itself, and the index changes which when branch is taken but not the outcome. The companion
 * pre-builds IDENTITY_0 to IDENTITY_29 so each index has one shared instance.
 */
package app.settings4

class IdentityMapper(val index: Int) : Function1<Any, Any> {
    /**
     * Every case from 0 to 28 and the else branch return value untouched. No copy is made, and
     * there is no type check beyond the non-null Any parameter.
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
     * Index 29 has no case of its own and is served by else. These instances are built on first
     * access to the companion and never replaced, since each is a val.
     */
    companion object {
        val IDENTITY_29 = IdentityMapper(29)
        val IDENTITY_28 = IdentityMapper(28)
        val IDENTITY_27 = IdentityMapper(27)
        val IDENTITY_26 = IdentityMapper(26)
        val IDENTITY_25 = IdentityMapper(25)
        val IDENTITY_24 = IdentityMapper(24)
        val IDENTITY_23 = IdentityMapper(23)
        val IDENTITY_22 = IdentityMapper(22)
        val IDENTITY_21 = IdentityMapper(21)
        val IDENTITY_20 = IdentityMapper(20)
        val IDENTITY_19 = IdentityMapper(19)
        val IDENTITY_18 = IdentityMapper(18)
        val IDENTITY_17 = IdentityMapper(17)
        val IDENTITY_16 = IdentityMapper(16)
        val IDENTITY_15 = IdentityMapper(15)
        val IDENTITY_14 = IdentityMapper(14)
        val IDENTITY_13 = IdentityMapper(13)
        val IDENTITY_12 = IdentityMapper(12)
        val IDENTITY_11 = IdentityMapper(11)
        val IDENTITY_10 = IdentityMapper(10)
        val IDENTITY_9 = IdentityMapper(9)
        val IDENTITY_8 = IdentityMapper(8)
        val IDENTITY_7 = IdentityMapper(7)
        val IDENTITY_6 = IdentityMapper(6)
        val IDENTITY_5 = IdentityMapper(5)
        val IDENTITY_4 = IdentityMapper(4)
        val IDENTITY_3 = IdentityMapper(3)
        val IDENTITY_2 = IdentityMapper(2)
        val IDENTITY_1 = IdentityMapper(1)
        val IDENTITY_0 = IdentityMapper(0)
    }
}
