package app.paging.serial

/**
 * Pages through a model list: each call loads one page of [pageSize] models through [load]
 * (offset, count) and appends it to [models]; a call with no page number loads the page after the
 * last one loaded. A page shorter than [pageSize] marks the end, after which a call loads nothing.
 */
class Pager<T>(
    private val pageSize: Int,
    private val load: suspend (offset: Int, count: Int) -> List<T>,
) {
    val models: MutableList<T> = mutableListOf()

    var nextPage: Int = 0
        private set

    var endReached: Boolean = false
        private set

    suspend operator fun invoke(page: Int?): List<T> {
        val index = page ?: nextPage
        if (page == null && endReached) return emptyList()
        val items = load(index * pageSize, pageSize)
        if (index >= nextPage) {
            models.addAll(items)
            nextPage = index + 1
            endReached = items.size < pageSize
        }
        return items
    }
}
