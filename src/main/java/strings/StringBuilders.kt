@file:JvmName("StringBuilders")

package strings

/** A builder holding [first], [second] and [third] in order, for more to be appended. */
fun of(first: String?, second: String?, third: String?): StringBuilder =
    StringBuilder().append(first).append(second).append(third)

/** A builder holding the five strings in order, for more to be appended. */
fun of(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
