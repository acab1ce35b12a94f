/*
 * Describes a failed purchase restore by an optional code and description.
 */
package purchases

data class RestorePurchasesError(
    override val code: Int?,
    override val description: String,
) : RestoreError()
