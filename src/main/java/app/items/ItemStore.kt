package app.items

/** The item store the DI hands [ItemRepository]; nothing reads a member of it. */
interface ItemStore
