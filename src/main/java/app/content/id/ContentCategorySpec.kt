/*
 * Pairs a CategoryType with a label string as a value-compared data class.
 */
package app.content.id

data class ContentCategorySpec(
    val contentCategory: CategoryType,
    val label: String
)
