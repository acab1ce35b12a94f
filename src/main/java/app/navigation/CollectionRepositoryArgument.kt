package app.navigation

import app.content.id.CollectionId

/** The collection screen view model's argument (`app.collection.viewstate.CollectionRepository`): the collection it shows. */
data class CollectionRepositoryArgument(val collectionId: CollectionId)
