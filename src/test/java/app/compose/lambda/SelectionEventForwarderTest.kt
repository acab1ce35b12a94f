/*
 * Checks that SelectionEventForwarder, over one SelectionViewState whose event sink appends to a
 * list, passes a whole event through with 0 and turns a Boolean into an event keyed by the item
 * with 1.
 */
package app.compose.lambda

import app.ui.compose.MenuItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import shape.SingleShape
import shape.ShapeStyle

class SelectionEventForwarderTest {
    private val events = ArrayList<SelectionViewEvent>()
    private val item = SelectionViewState(
        eventSink = { events.add(it) },
        shape = SingleShape(ShapeStyle.ZERO_CORNERS, null),
        key = "dark",
        menuItem = object : MenuItemModel() {},
        selected = false,
    )

    @Test
    fun passesEventsOnAndTurnsAFlagIntoAnEventForTheItemsKey() {
        val event = SelectionViewEvent("light", true)
        SelectionEventForwarder(item, 0)(event)
        // The key "dark" comes from the state and the flag true from the argument, not from the
        // state's selected false.
        SelectionEventForwarder(item, 1)(true)
        assertEquals(listOf(event, SelectionViewEvent("dark", true)), events)
    }
}
