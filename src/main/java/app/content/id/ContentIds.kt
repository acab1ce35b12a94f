package app.content.id

/** The ids the content is told apart by (DefinitionFactory2 kind 25): the remix's and the design's. */
class ContentIds(val remix: RemixId, val design: DesignId)
