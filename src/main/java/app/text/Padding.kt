package app.text

/**
 * The number as at least two digits, a leading zero added below 10 (3 gives "03", 12 gives "12"),
 * as the month and day of a date key are written.
 */
fun Int.padWithZeros(): String = toString().padStart(2, '0')
