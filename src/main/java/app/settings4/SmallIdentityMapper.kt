/*
 * Returns its argument unchanged for any index, with SMALL_0 to SMALL_5 as shared instances. Index
 * 5, like any value outside 0..4, goes through else.
 */
package app.settings4

class SmallIdentityMapper(val index: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (index) {
        0 -> value
        1 -> value
        2 -> value
        3 -> value
        4 -> value
        else -> value
    }

    companion object {
        val SMALL_5 = SmallIdentityMapper(5)
        val SMALL_4 = SmallIdentityMapper(4)
        val SMALL_3 = SmallIdentityMapper(3)
        val SMALL_2 = SmallIdentityMapper(2)
        val SMALL_1 = SmallIdentityMapper(1)
        val SMALL_0 = SmallIdentityMapper(0)
    }
}
