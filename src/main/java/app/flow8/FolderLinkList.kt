package app.flow8

import app.content.id.RemixId

/** The remix ids an artist's folder links name, in the order the folder lists them. */
class FolderLinkList(val ids: List<RemixId>)
