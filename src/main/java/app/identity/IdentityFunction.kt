/*
 * Provides function objects that return their argument unchanged, each tagged with an integer
 * index. Every instance behaves the same when invoked, because invoke ignores the index. The
 * companion object builds a fixed set of instances once, and callers reuse them instead of
 * constructing new ones. Other indices can be made only through the internal constructor.
 */
package app.identity

/**
 * Not a data class, so equality is by reference: two instances built with the same index are not
 * equal, and the shared companion instances are the ones to use when identity matters.
 */
class IdentityFunction
@PublishedApi
internal constructor(
    @JvmField internal val index: Int
) : (Any) -> Any {
    /** Returns the given [element]. */
    override fun invoke(element: Any): Any = element

    // Holds 30 instances with indices 0 through 29, created once when the companion is first
    // initialized; each name's numeric suffix equals the index passed in.
    companion object {

        /** The known instances of [IdentityFunction]. */
        val IDENTITY_0:     IdentityFunction           = IdentityFunction (0)
        val IDENTITY_1:     IdentityFunction           = IdentityFunction (1)
        val IDENTITY_2:     IdentityFunction           = IdentityFunction (2)
        val IDENTITY_3:     IdentityFunction           = IdentityFunction (3)
        val IDENTITY_4:     IdentityFunction           = IdentityFunction (4)
        val IDENTITY_5:     IdentityFunction           = IdentityFunction (5)
        val IDENTITY_6:     IdentityFunction           = IdentityFunction (6)
        val IDENTITY_7:     IdentityFunction           = IdentityFunction (7)
        val IDENTITY_8:     IdentityFunction           = IdentityFunction (8)
        val IDENTITY_9:     IdentityFunction           = IdentityFunction (9)
        val IDENTITY_10:    IdentityFunction           = IdentityFunction (10)
        val IDENTITY_11:    IdentityFunction           = IdentityFunction (11)
        val IDENTITY_12:    IdentityFunction           = IdentityFunction (12)
        val IDENTITY_13:    IdentityFunction           = IdentityFunction (13)
        val IDENTITY_14:    IdentityFunction           = IdentityFunction (14)
        val IDENTITY_15:    IdentityFunction           = IdentityFunction (15)
        val IDENTITY_16:    IdentityFunction           = IdentityFunction (16)
        val IDENTITY_17:    IdentityFunction           = IdentityFunction (17)
        val IDENTITY_18:    IdentityFunction           = IdentityFunction (18)
        val IDENTITY_19:    IdentityFunction           = IdentityFunction (19)
        val IDENTITY_20:    IdentityFunction           = IdentityFunction (20)
        val IDENTITY_21:    IdentityFunction           = IdentityFunction (21)
        val IDENTITY_22:    IdentityFunction           = IdentityFunction (22)
        val IDENTITY_23:    IdentityFunction           = IdentityFunction (23)
        val IDENTITY_24:    IdentityFunction           = IdentityFunction (24)
        val IDENTITY_25:    IdentityFunction           = IdentityFunction (25)
        val IDENTITY_26:    IdentityFunction           = IdentityFunction (26)
        val IDENTITY_27:    IdentityFunction           = IdentityFunction (27)
        val IDENTITY_28:    IdentityFunction           = IdentityFunction (28)
        /**
         * This is the highest preset index; index 30 or above has no shared instance and needs the
         * internal constructor.
         */
        val IDENTITY_29:    IdentityFunction           = IdentityFunction (29)
    }
}
