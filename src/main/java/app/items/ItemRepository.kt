package app.items

/** The item repository over the [ItemStore] (DefinitionDispatcher3 kind 12). */
class ItemRepository(val store: ItemStore)
