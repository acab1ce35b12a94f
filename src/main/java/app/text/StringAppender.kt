@file:JvmName("StringAppender")

package app.text

/** Appends the four parts to [builder] in order and hands the same builder back. */
fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String): StringBuilder =
    builder.append(first).append(second).append(third).append(fourth)
