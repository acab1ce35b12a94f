/*
 * Provides identity functions typed as Function1 over Object, so whatever goes in comes straight
 * back out as the same reference, untouched. The companion holds thirty prebuilt objects whose i
 * runs from 0 to 29. Because invoke ignores i, any of them gives the same result, and they differ
 * only as separate objects carrying different numbers.
 */
package app.identity

// Returns its argument unchanged, whatever the selector i.
class IdentityTransformThree(val i: Int) :Function1<Object,Object> {
    /**
     * The body is a single return and allocates nothing. Since i plays no part in the result,
     * INSTANCE_5 and INSTANCE_29 give identical output for every input.
     */
    override fun invoke(it: Object): Object = it
    companion object {
        @JvmField val INSTANCE_0 : IdentityTransformThree = IdentityTransformThree(0)
        @JvmField val INSTANCE_1 : IdentityTransformThree = IdentityTransformThree(1)
        @JvmField val INSTANCE_2 : IdentityTransformThree = IdentityTransformThree(2)
        @JvmField val INSTANCE_3 : IdentityTransformThree = IdentityTransformThree(3)
        @JvmField val INSTANCE_4 : IdentityTransformThree = IdentityTransformThree(4)
        @JvmField val INSTANCE_5 : IdentityTransformThree = IdentityTransformThree(5)
        @JvmField val INSTANCE_6 : IdentityTransformThree = IdentityTransformThree(6)
        @JvmField val INSTANCE_7 : IdentityTransformThree = IdentityTransformThree(7)
        @JvmField val INSTANCE_8 : IdentityTransformThree = IdentityTransformThree(8)
        @JvmField val INSTANCE_9 : IdentityTransformThree = IdentityTransformThree(9)
        @JvmField val INSTANCE_10 : IdentityTransformThree = IdentityTransformThree(10)
        @JvmField val INSTANCE_11 : IdentityTransformThree = IdentityTransformThree(11)
        @JvmField val INSTANCE_12 : IdentityTransformThree = IdentityTransformThree(12)
        @JvmField val INSTANCE_13 : IdentityTransformThree = IdentityTransformThree(13)
        @JvmField val INSTANCE_14 : IdentityTransformThree = IdentityTransformThree(14)
        @JvmField val INSTANCE_15 : IdentityTransformThree = IdentityTransformThree(15)
        @JvmField val INSTANCE_16 : IdentityTransformThree = IdentityTransformThree(16)
        @JvmField val INSTANCE_17 : IdentityTransformThree = IdentityTransformThree(17)
        @JvmField val INSTANCE_18 : IdentityTransformThree = IdentityTransformThree(18)
        @JvmField val INSTANCE_19 : IdentityTransformThree = IdentityTransformThree(19)
        @JvmField val INSTANCE_20 : IdentityTransformThree = IdentityTransformThree(20)
        @JvmField val INSTANCE_21 : IdentityTransformThree = IdentityTransformThree(21)
        @JvmField val INSTANCE_22 : IdentityTransformThree = IdentityTransformThree(22)
        @JvmField val INSTANCE_23 : IdentityTransformThree = IdentityTransformThree(23)
        @JvmField val INSTANCE_24 : IdentityTransformThree = IdentityTransformThree(24)
        @JvmField val INSTANCE_25 : IdentityTransformThree = IdentityTransformThree(25)
        @JvmField val INSTANCE_26 : IdentityTransformThree = IdentityTransformThree(26)
        @JvmField val INSTANCE_27 : IdentityTransformThree = IdentityTransformThree(27)
        @JvmField val INSTANCE_28 : IdentityTransformThree = IdentityTransformThree(28)
        /**
         * Indices stop at 29. The constructor is public, so other values of i can still be built
         * directly, and they act the same.
         */
        @JvmField val INSTANCE_29 : IdentityTransformThree = IdentityTransformThree(29)
    }
}
