package app.panels

import action.resource.RawResource
import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceIconSourceTest {
    @Test
    fun eachIconResolvesToItsRawResource() {
        assertEquals(RawResource(2131820544), ResourceIcon1.resolve())
        // icons 6 to 8 take the ids in descending order
        assertEquals(RawResource(2131820553), ResourceIcon8.resolve())
    }
}
