/*
 * Hands NameIdSerializer StoryCollectionId's serial name, constructor and name getter.
 */
package app.content.id

object StoryCollectionIdSerializer : NameIdSerializer<StoryCollectionId>("telmeto.content.model.Id.StoryCollectionId", ::StoryCollectionId, StoryCollectionId::name)
