package units

/**
 * Direction the visible window of a feed last moved in: Descending when it moved forward (down
 * the list), Ascending when it moved back.
 */
enum class SortOrder {
    Ascending,
    Descending,
}
