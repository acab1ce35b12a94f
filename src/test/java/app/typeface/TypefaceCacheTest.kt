package app.typeface

import action.resource.BooleanConfigContinuation2
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypefaceCacheTest {
    private val cache = TypefaceCache(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun regularFontLoadsFromAssetsOnceAndBoldHasNone() {
        val regular = cache.getRegularTypeface()
        assertNotNull(regular)
        assertSame(regular, cache.createTypeface("regularTypeface", BooleanConfigContinuation2("no/such.ttf")))
        assertNull(cache.getBoldTypeface())
    }

    @Test
    fun missingFileGivesNullAndIsTriedAgain() {
        assertNull(cache.createTypeface("k", BooleanConfigContinuation2("fonts/missing.ttf")))
        assertNotNull(cache.createTypeface("k", BooleanConfigContinuation2("fonts/regular.ttf")))
        assertNull(cache.createTypeface("other", null))
    }
}
