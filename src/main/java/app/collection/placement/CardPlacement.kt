package app.collection.placement

/** Where a collection card is shown; the search results place theirs as home collection cards. */
enum class CardPlacement {
    HomeCollection,
}
