package action.resource

/**
 * Where a font is read from.
 */
interface FontSource
