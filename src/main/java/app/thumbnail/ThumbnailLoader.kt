/*
 * ThumbnailLoader has no members, and no subclass can exist because it is final.
 */
package app.thumbnail

class ThumbnailLoader
