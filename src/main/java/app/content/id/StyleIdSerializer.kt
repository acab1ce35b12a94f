/*
 * Hands NameIdSerializer StyleId's serial name, constructor and name getter.
 */
package app.content.id

object StyleIdSerializer : NameIdSerializer<StyleId>("telmeto.content.model.Id.StyleId", ::StyleId, StyleId::name)
