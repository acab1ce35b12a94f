package app.collection.viewstate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CollectionActionViewSpecTest {
    @Test
    fun comparesBothDpFieldsAndPrintsThemAsDp() {
        assertEquals(CollectionActionViewSpec(48f, 16f), CollectionActionViewSpec(48f, 16f))
        assertNotEquals(CollectionActionViewSpec(48f, 16f), CollectionActionViewSpec(48f, 8f))
        assertEquals(
            "CollectionActionViewSpec(height=48.0.dp, horizontalPadding=Dp.Unspecified)",
            CollectionActionViewSpec(48f, Float.NaN).toString()
        )
    }
}
