package app.content.id

/**
 * The kind of a category as the content names it by [key]: a purchasable collection, an artist's
 * singles, or a plain category. The keys are the names of [CategoryType].
 */
sealed class CategoryKind(val type: CategoryType) {
    val key: String get() = type.name

    companion object {
        val all: List<CategoryKind> by lazy { listOf(CollectionCategoryKind, SingleCategoryKind, NonCollectionCategoryKind) }
    }
}

object CollectionCategoryKind : CategoryKind(CategoryType.Collection)

object SingleCategoryKind : CategoryKind(CategoryType.Singles)

object NonCollectionCategoryKind : CategoryKind(CategoryType.NonCollection)
