/*
 * Provides function objects that return their argument unchanged, each tagged with an integer
 * index. Every instance behaves the same when invoked, because invoke never reads the index. The
 * companion object creates a fixed set of instances once for reuse. Other indices can be made only
 * through the internal constructor.
 */
package app.identity

/**
 * Equality is by reference, because this is not a data class, so two instances with the same index
 * compare unequal; reuse the companion instances when identity matters.
 */
class SmallIdentityFunction
@PublishedApi
internal constructor(
    @JvmField internal val index: Int
) : (Any) -> Any {
    /** Returns the given [element]. */
    override fun invoke(element: Any): Any = element

    // Holds 26 instances with indices 0 through 25, created when the companion is first
    // initialized; each name's suffix matches its index.
    companion object {

        /** The known instances of [SmallIdentityFunction]. */
        val IDENTITY_0:     SmallIdentityFunction           = SmallIdentityFunction (0)
        val IDENTITY_1:     SmallIdentityFunction           = SmallIdentityFunction (1)
        val IDENTITY_2:     SmallIdentityFunction           = SmallIdentityFunction (2)
        val IDENTITY_3:     SmallIdentityFunction           = SmallIdentityFunction (3)
        val IDENTITY_4:     SmallIdentityFunction           = SmallIdentityFunction (4)
        val IDENTITY_5:     SmallIdentityFunction           = SmallIdentityFunction (5)
        val IDENTITY_6:     SmallIdentityFunction           = SmallIdentityFunction (6)
        val IDENTITY_7:     SmallIdentityFunction           = SmallIdentityFunction (7)
        val IDENTITY_8:     SmallIdentityFunction           = SmallIdentityFunction (8)
        val IDENTITY_9:     SmallIdentityFunction           = SmallIdentityFunction (9)
        val IDENTITY_10:    SmallIdentityFunction           = SmallIdentityFunction (10)
        val IDENTITY_11:    SmallIdentityFunction           = SmallIdentityFunction (11)
        val IDENTITY_12:    SmallIdentityFunction           = SmallIdentityFunction (12)
        val IDENTITY_13:    SmallIdentityFunction           = SmallIdentityFunction (13)
        val IDENTITY_14:    SmallIdentityFunction           = SmallIdentityFunction (14)
        val IDENTITY_15:    SmallIdentityFunction           = SmallIdentityFunction (15)
        val IDENTITY_16:    SmallIdentityFunction           = SmallIdentityFunction (16)
        val IDENTITY_17:    SmallIdentityFunction           = SmallIdentityFunction (17)
        val IDENTITY_18:    SmallIdentityFunction           = SmallIdentityFunction (18)
        val IDENTITY_19:    SmallIdentityFunction           = SmallIdentityFunction (19)
        val IDENTITY_20:    SmallIdentityFunction           = SmallIdentityFunction (20)
        val IDENTITY_21:    SmallIdentityFunction           = SmallIdentityFunction (21)
        val IDENTITY_22:    SmallIdentityFunction           = SmallIdentityFunction (22)
        val IDENTITY_23:    SmallIdentityFunction           = SmallIdentityFunction (23)
        val IDENTITY_24:    SmallIdentityFunction           = SmallIdentityFunction (24)
        /**
         * This is the highest preset index; index 26 or above must be built through the internal
         * constructor.
         */
        val IDENTITY_25:    SmallIdentityFunction           = SmallIdentityFunction (25)
    }
}
