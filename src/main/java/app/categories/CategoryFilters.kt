package app.categories

import app.content.id.CategoryId
import app.content.id.CategoryKind

/**
 * The ids of [categories] that are of [kind], told by the id's name starting with the kind's key
 * (case ignored); null when none is.
 */
fun filterByKind(categories: List<CategoryId>, kind: CategoryKind): List<CategoryId>? =
    categories.filter { it.name.startsWith(kind.key, ignoreCase = true) }.takeIf { it.isNotEmpty() }
