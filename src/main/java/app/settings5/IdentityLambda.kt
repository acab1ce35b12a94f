/*
 * Provides a function object that returns its argument unchanged and carries an integer arity. The
 * companion builds shared instances for arities 0 through 29, so callers can reuse one object per
 * arity instead of allocating a new one. The arity is stored and readable but never changes the
 * result.
 */
package app.settings5

/**
 * Construction accepts any Int arity without checking it.
 */
class IdentityLambda(val arity: Int) : (Any) -> Any {

    companion object {
        val IDENTITY_0: IdentityLambda = IdentityLambda(0)
        val IDENTITY_1: IdentityLambda = IdentityLambda(1)
        val IDENTITY_2: IdentityLambda = IdentityLambda(2)
        val IDENTITY_3: IdentityLambda = IdentityLambda(3)
        val IDENTITY_4: IdentityLambda = IdentityLambda(4)
        val IDENTITY_5: IdentityLambda = IdentityLambda(5)
        val IDENTITY_6: IdentityLambda = IdentityLambda(6)
        val IDENTITY_7: IdentityLambda = IdentityLambda(7)
        val IDENTITY_8: IdentityLambda = IdentityLambda(8)
        val IDENTITY_9: IdentityLambda = IdentityLambda(9)
        val IDENTITY_10: IdentityLambda = IdentityLambda(10)
        val IDENTITY_11: IdentityLambda = IdentityLambda(11)
        val IDENTITY_12: IdentityLambda = IdentityLambda(12)
        val IDENTITY_13: IdentityLambda = IdentityLambda(13)
        val IDENTITY_14: IdentityLambda = IdentityLambda(14)
        val IDENTITY_15: IdentityLambda = IdentityLambda(15)
        val IDENTITY_16: IdentityLambda = IdentityLambda(16)
        val IDENTITY_17: IdentityLambda = IdentityLambda(17)
        val IDENTITY_18: IdentityLambda = IdentityLambda(18)
        val IDENTITY_19: IdentityLambda = IdentityLambda(19)
        val IDENTITY_20: IdentityLambda = IdentityLambda(20)
        val IDENTITY_21: IdentityLambda = IdentityLambda(21)
        val IDENTITY_22: IdentityLambda = IdentityLambda(22)
        val IDENTITY_23: IdentityLambda = IdentityLambda(23)
        val IDENTITY_24: IdentityLambda = IdentityLambda(24)
        val IDENTITY_25: IdentityLambda = IdentityLambda(25)
        val IDENTITY_26: IdentityLambda = IdentityLambda(26)
        val IDENTITY_27: IdentityLambda = IdentityLambda(27)
        val IDENTITY_28: IdentityLambda = IdentityLambda(28)
        val IDENTITY_29: IdentityLambda = IdentityLambda(29)
    }

    /**
     * The when has only an else branch, so every arity, including values outside 0..29, yields the
     * value itself; for example, IDENTITY_3(42) returns 42.
     */
    override fun invoke(value: Any): Any = when (arity) {
        else -> value
    }
}
