/*
 * Provides a Function1 that returns its argument unchanged, plus thirty prebuilt instances that
 * differ only in the index each one carries.
 */
package app.settings4

class IdentityFunction(private val index: Int) : Function1<Any, Any> {
        /**
         * Hands back the very reference it was given, with no copy or conversion, so mapping a
         * String through it yields that same String; the parameter type is non-null Any.
         */
        override fun invoke(value: Any): Any = value

        /**
         * Indices 0 through 29 are created once, when the companion is first initialized, and are
         * shared by every caller that picks one, such as SettingsEntries.
         */
        companion object {
            val instance0 = IdentityFunction(0)
            val instance1 = IdentityFunction(1)
            val instance2 = IdentityFunction(2)
            val instance3 = IdentityFunction(3)
            val instance4 = IdentityFunction(4)
            val instance5 = IdentityFunction(5)
            val instance6 = IdentityFunction(6)
            val instance7 = IdentityFunction(7)
            val instance8 = IdentityFunction(8)
            val instance9 = IdentityFunction(9)
            val instance10 = IdentityFunction(10)
            val instance11 = IdentityFunction(11)
            val instance12 = IdentityFunction(12)
            val instance13 = IdentityFunction(13)
            val instance14 = IdentityFunction(14)
            val instance15 = IdentityFunction(15)
            val instance16 = IdentityFunction(16)
            val instance17 = IdentityFunction(17)
            val instance18 = IdentityFunction(18)
            val instance19 = IdentityFunction(19)
            val instance20 = IdentityFunction(20)
            val instance21 = IdentityFunction(21)
            val instance22 = IdentityFunction(22)
            val instance23 = IdentityFunction(23)
            val instance24 = IdentityFunction(24)
            val instance25 = IdentityFunction(25)
            val instance26 = IdentityFunction(26)
            val instance27 = IdentityFunction(27)
            val instance28 = IdentityFunction(28)
            val instance29 = IdentityFunction(29)
        }
    }
