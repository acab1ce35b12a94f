/*
 * Hands NameIdSerializer StoryId's serial name, constructor and name getter.
 */
package app.content.id

object StoryIdSerializer : NameIdSerializer<StoryId>("telmeto.content.model.Id.StoryId", ::StoryId, StoryId::name)
