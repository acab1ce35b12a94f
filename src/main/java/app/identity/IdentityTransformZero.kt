/*
 * Defines a one-argument function over Object that returns exactly the object it receives, with
 * the integer i stored but never consulted. Thirty instances, with i from 0 to 29, are created up
 * front in the companion, and every one of them gives the same result for a given input. The i
 * field is public, so code holding an instance can still read which number it carries.
 */
package app.identity

// Returns its argument unchanged, whatever the selector i.
class IdentityTransformZero(val i: Int) :Function1<Object,Object> {
    /**
     * No null check, cast or copy happens, and the input reference is returned directly. Because
     * Object is a non-null type, Kotlin callers cannot pass null.
     */
    override fun invoke(it: Object): Object = it
    companion object {
        @JvmField val INSTANCE_0 : IdentityTransformZero = IdentityTransformZero(0)
        @JvmField val INSTANCE_1 : IdentityTransformZero = IdentityTransformZero(1)
        @JvmField val INSTANCE_2 : IdentityTransformZero = IdentityTransformZero(2)
        @JvmField val INSTANCE_3 : IdentityTransformZero = IdentityTransformZero(3)
        @JvmField val INSTANCE_4 : IdentityTransformZero = IdentityTransformZero(4)
        @JvmField val INSTANCE_5 : IdentityTransformZero = IdentityTransformZero(5)
        @JvmField val INSTANCE_6 : IdentityTransformZero = IdentityTransformZero(6)
        @JvmField val INSTANCE_7 : IdentityTransformZero = IdentityTransformZero(7)
        @JvmField val INSTANCE_8 : IdentityTransformZero = IdentityTransformZero(8)
        @JvmField val INSTANCE_9 : IdentityTransformZero = IdentityTransformZero(9)
        @JvmField val INSTANCE_10 : IdentityTransformZero = IdentityTransformZero(10)
        @JvmField val INSTANCE_11 : IdentityTransformZero = IdentityTransformZero(11)
        @JvmField val INSTANCE_12 : IdentityTransformZero = IdentityTransformZero(12)
        @JvmField val INSTANCE_13 : IdentityTransformZero = IdentityTransformZero(13)
        @JvmField val INSTANCE_14 : IdentityTransformZero = IdentityTransformZero(14)
        @JvmField val INSTANCE_15 : IdentityTransformZero = IdentityTransformZero(15)
        @JvmField val INSTANCE_16 : IdentityTransformZero = IdentityTransformZero(16)
        @JvmField val INSTANCE_17 : IdentityTransformZero = IdentityTransformZero(17)
        @JvmField val INSTANCE_18 : IdentityTransformZero = IdentityTransformZero(18)
        @JvmField val INSTANCE_19 : IdentityTransformZero = IdentityTransformZero(19)
        @JvmField val INSTANCE_20 : IdentityTransformZero = IdentityTransformZero(20)
        @JvmField val INSTANCE_21 : IdentityTransformZero = IdentityTransformZero(21)
        @JvmField val INSTANCE_22 : IdentityTransformZero = IdentityTransformZero(22)
        @JvmField val INSTANCE_23 : IdentityTransformZero = IdentityTransformZero(23)
        @JvmField val INSTANCE_24 : IdentityTransformZero = IdentityTransformZero(24)
        @JvmField val INSTANCE_25 : IdentityTransformZero = IdentityTransformZero(25)
        @JvmField val INSTANCE_26 : IdentityTransformZero = IdentityTransformZero(26)
        @JvmField val INSTANCE_27 : IdentityTransformZero = IdentityTransformZero(27)
        @JvmField val INSTANCE_28 : IdentityTransformZero = IdentityTransformZero(28)
        /**
         * The highest index is 29, so other values of i need a direct constructor call.
         */
        @JvmField val INSTANCE_29 : IdentityTransformZero = IdentityTransformZero(29)
    }
}
