@file:JvmName("StringBuilders")

package strings

/** A builder holding [first], [second] and [third] in order, for more to be appended. */
fun of(first: String?, second: String?, third: String?): StringBuilder =
    StringBuilder().append(first).append(second).append(third)
