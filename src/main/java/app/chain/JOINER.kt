package app.chain

import androidx.compose.ui.Modifier.Element as ZoneProvider

/** Joins the accumulated string and an element with a comma and a space; an empty accumulator yields only the element */
public object JOINER : (String, ZoneProvider) -> String {
    /**
     * Folding "" over elements a and b gives "a, b".
     */
    override fun invoke(
        acc: String,
        element: ZoneProvider
    ): String = if (acc.isEmpty()) {
        element.toString()
    } else {
        "$acc, $element"
    }
}
