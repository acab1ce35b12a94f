package app.search

/**
 * The label a search header is drawn with (`TextFieldComposableLambda` kind 2 hands it to
 * [app.searchui.SearchRenderers.renderSearchHeader]); nothing reads a member of it.
 */
interface SearchHeaderLabel
