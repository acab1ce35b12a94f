package app.flow8

import app.collection.CollectionState

/** The collection screen's content: its [collection], null while the repository holds none. */
class SingleContinuation(@JvmField val collection: CollectionState?)
