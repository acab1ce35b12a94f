package app.content.id

/** The kind of a wallpaper category: a collection, the singles, or neither. */
enum class CategoryType {
    Collection,
    Singles,
    NonCollection,
}
