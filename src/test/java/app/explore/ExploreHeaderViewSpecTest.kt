package app.explore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ExploreHeaderViewSpecTest {
    @Test
    fun comparesHeightAndOffsetAsDp() {
        assertEquals(ExploreHeaderViewSpec(120f, 0f), ExploreHeaderViewSpec(120f, 0f))
        assertNotEquals(ExploreHeaderViewSpec(120f, 0f), ExploreHeaderViewSpec(120f, 24f))
        assertEquals(
            "ExploreHeaderViewSpec(height=120.0.dp, offsetDueToHighlightCarousel=24.0.dp)",
            ExploreHeaderViewSpec(120f, 24f).toString()
        )
    }
}
