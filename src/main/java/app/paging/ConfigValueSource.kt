package app.paging

/**
 * One loaded page of a [PageHeap]'s list: the items of that page, in list order (the last page may
 * be shorter than the page size; a page size of Int.MAX_VALUE makes the whole list one page).
 */
class ConfigValueSource(val items: List<*>)
