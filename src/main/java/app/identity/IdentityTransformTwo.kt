/*
 * Holds a pass-through function of one Object argument together with an integer tag i that invoke
 * never reads. Calling invoke yields its input as is, so composing it with another function leaves
 * that function's result unchanged. Thirty shared instances, tagged 0 to 29, live on the companion
 * and can be reused instead of allocating new ones.
 */
package app.identity

// Returns its argument unchanged, whatever the selector i.
class IdentityTransformTwo(val i: Int) :Function1<Object,Object> {
    /**
     * The returned value is the argument itself rather than a copy, so changes made through one
     * reference show through the other.
     */
    override fun invoke(it: Object): Object = it
    companion object {
        /**
         * Without an equals override, instances compare by reference, so two objects with the same
         * i are still distinct.
         */
        @JvmField val INSTANCE_0 : IdentityTransformTwo = IdentityTransformTwo(0)
        @JvmField val INSTANCE_1 : IdentityTransformTwo = IdentityTransformTwo(1)
        @JvmField val INSTANCE_2 : IdentityTransformTwo = IdentityTransformTwo(2)
        @JvmField val INSTANCE_3 : IdentityTransformTwo = IdentityTransformTwo(3)
        @JvmField val INSTANCE_4 : IdentityTransformTwo = IdentityTransformTwo(4)
        @JvmField val INSTANCE_5 : IdentityTransformTwo = IdentityTransformTwo(5)
        @JvmField val INSTANCE_6 : IdentityTransformTwo = IdentityTransformTwo(6)
        @JvmField val INSTANCE_7 : IdentityTransformTwo = IdentityTransformTwo(7)
        @JvmField val INSTANCE_8 : IdentityTransformTwo = IdentityTransformTwo(8)
        @JvmField val INSTANCE_9 : IdentityTransformTwo = IdentityTransformTwo(9)
        @JvmField val INSTANCE_10 : IdentityTransformTwo = IdentityTransformTwo(10)
        @JvmField val INSTANCE_11 : IdentityTransformTwo = IdentityTransformTwo(11)
        @JvmField val INSTANCE_12 : IdentityTransformTwo = IdentityTransformTwo(12)
        @JvmField val INSTANCE_13 : IdentityTransformTwo = IdentityTransformTwo(13)
        @JvmField val INSTANCE_14 : IdentityTransformTwo = IdentityTransformTwo(14)
        @JvmField val INSTANCE_15 : IdentityTransformTwo = IdentityTransformTwo(15)
        @JvmField val INSTANCE_16 : IdentityTransformTwo = IdentityTransformTwo(16)
        @JvmField val INSTANCE_17 : IdentityTransformTwo = IdentityTransformTwo(17)
        @JvmField val INSTANCE_18 : IdentityTransformTwo = IdentityTransformTwo(18)
        @JvmField val INSTANCE_19 : IdentityTransformTwo = IdentityTransformTwo(19)
        @JvmField val INSTANCE_20 : IdentityTransformTwo = IdentityTransformTwo(20)
        @JvmField val INSTANCE_21 : IdentityTransformTwo = IdentityTransformTwo(21)
        @JvmField val INSTANCE_22 : IdentityTransformTwo = IdentityTransformTwo(22)
        @JvmField val INSTANCE_23 : IdentityTransformTwo = IdentityTransformTwo(23)
        @JvmField val INSTANCE_24 : IdentityTransformTwo = IdentityTransformTwo(24)
        @JvmField val INSTANCE_25 : IdentityTransformTwo = IdentityTransformTwo(25)
        @JvmField val INSTANCE_26 : IdentityTransformTwo = IdentityTransformTwo(26)
        @JvmField val INSTANCE_27 : IdentityTransformTwo = IdentityTransformTwo(27)
        @JvmField val INSTANCE_28 : IdentityTransformTwo = IdentityTransformTwo(28)
        /**
         * This is the last of the thirty, and its i of 29 has no effect on what invoke returns.
         */
        @JvmField val INSTANCE_29 : IdentityTransformTwo = IdentityTransformTwo(29)
    }
}
