package collection

/** A collection screen's state: loading, or loaded and drawn by `collectionui.CollectionContent`. */
sealed interface CollectionState

class CollectionLoaded : CollectionState

data object CollectionLoading : CollectionState

