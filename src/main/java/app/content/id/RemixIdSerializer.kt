/*
 * Hands NameIdSerializer RemixId's serial name, constructor and name getter.
 */
package app.content.id

object RemixIdSerializer : NameIdSerializer<RemixId>("telmeto.content.model.Id.RemixId", ::RemixId, RemixId::name)
