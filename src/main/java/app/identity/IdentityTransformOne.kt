/*
 * Supplies pass-through functions of one argument, where invoke hands back the very object it
 * received, so the output is reference-equal to the input. Thirty ready-made instances, numbered 0
 * to 29 by their i, sit on the companion. They behave the same and differ only in the stored i and
 * in object identity.
 */
package app.identity

// Returns its argument unchanged, whatever the selector i.
class IdentityTransformOne(val i: Int) :Function1<Object,Object> {
    /**
     * No copy or check is made, and i is never read here. Since Object is a non-null type, Kotlin
     * callers cannot pass null.
     */
    override fun invoke(it: Object): Object = it
    companion object {
        /**
         * The class does not override equals, so INSTANCE_0 and a fresh IdentityTransformOne(0)
         * are not equal even though they hold the same i.
         */
        @JvmField val INSTANCE_0 : IdentityTransformOne = IdentityTransformOne(0)
        @JvmField val INSTANCE_1 : IdentityTransformOne = IdentityTransformOne(1)
        @JvmField val INSTANCE_2 : IdentityTransformOne = IdentityTransformOne(2)
        @JvmField val INSTANCE_3 : IdentityTransformOne = IdentityTransformOne(3)
        @JvmField val INSTANCE_4 : IdentityTransformOne = IdentityTransformOne(4)
        @JvmField val INSTANCE_5 : IdentityTransformOne = IdentityTransformOne(5)
        @JvmField val INSTANCE_6 : IdentityTransformOne = IdentityTransformOne(6)
        @JvmField val INSTANCE_7 : IdentityTransformOne = IdentityTransformOne(7)
        @JvmField val INSTANCE_8 : IdentityTransformOne = IdentityTransformOne(8)
        @JvmField val INSTANCE_9 : IdentityTransformOne = IdentityTransformOne(9)
        @JvmField val INSTANCE_10 : IdentityTransformOne = IdentityTransformOne(10)
        @JvmField val INSTANCE_11 : IdentityTransformOne = IdentityTransformOne(11)
        @JvmField val INSTANCE_12 : IdentityTransformOne = IdentityTransformOne(12)
        @JvmField val INSTANCE_13 : IdentityTransformOne = IdentityTransformOne(13)
        @JvmField val INSTANCE_14 : IdentityTransformOne = IdentityTransformOne(14)
        @JvmField val INSTANCE_15 : IdentityTransformOne = IdentityTransformOne(15)
        @JvmField val INSTANCE_16 : IdentityTransformOne = IdentityTransformOne(16)
        @JvmField val INSTANCE_17 : IdentityTransformOne = IdentityTransformOne(17)
        @JvmField val INSTANCE_18 : IdentityTransformOne = IdentityTransformOne(18)
        @JvmField val INSTANCE_19 : IdentityTransformOne = IdentityTransformOne(19)
        @JvmField val INSTANCE_20 : IdentityTransformOne = IdentityTransformOne(20)
        @JvmField val INSTANCE_21 : IdentityTransformOne = IdentityTransformOne(21)
        @JvmField val INSTANCE_22 : IdentityTransformOne = IdentityTransformOne(22)
        @JvmField val INSTANCE_23 : IdentityTransformOne = IdentityTransformOne(23)
        @JvmField val INSTANCE_24 : IdentityTransformOne = IdentityTransformOne(24)
        @JvmField val INSTANCE_25 : IdentityTransformOne = IdentityTransformOne(25)
        @JvmField val INSTANCE_26 : IdentityTransformOne = IdentityTransformOne(26)
        @JvmField val INSTANCE_27 : IdentityTransformOne = IdentityTransformOne(27)
        @JvmField val INSTANCE_28 : IdentityTransformOne = IdentityTransformOne(28)
        @JvmField val INSTANCE_29 : IdentityTransformOne = IdentityTransformOne(29)
    }
}
