package purchases

/**
 * A failed restore of purchases: an optional numeric code and a readable description.
 */
sealed class RestoreError {
    abstract val code: Int?
    abstract val description: String
}
