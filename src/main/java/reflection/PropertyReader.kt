package reflection

import model.MatchItem

/** Reads the property a match item names. */
object PropertyReader {
    fun read(item: MatchItem): Any? = item.property.get()
}
