package app.export

import app.content.id.Id
import app.content.id.IdParser

/** The id an export string ("prefix::name") names; an unknown prefix or separator count throws. */
fun String.fromExportString(): Id = IdParser.parse(this)
