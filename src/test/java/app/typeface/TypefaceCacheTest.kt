/*
 * TypefaceCache, used through its TypefaceProvider interface and directly, keeps typefaces by key.
 * regularTypeface loads from assets, and a later createTypeface under the same key returns that
 * same instance even for a nonexistent path, so the key is served from the cache. The cache has no
 * bold typeface. A missing file gives null and is not kept, so the same key succeeds later with a
 * real path; a null source also gives null.
 */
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
import typefaces.TypefaceProvider

@RunWith(RobolectricTestRunner::class)
class TypefaceCacheTest {
    private val cache = TypefaceCache(ApplicationProvider.getApplicationContext<Context>())
    /**
     * The same object, seen through the provider interface.
     */
    private val fonts: TypefaceProvider = cache

    @Test
    fun regularFontLoadsFromAssetsOnceAndBoldHasNone() {
        val regular = fonts.regularTypeface
        assertNotNull(regular)
        // assertSame with a bogus path shows the key was answered from the cache, not reloaded.
        assertSame(regular, cache.createTypeface("regularTypeface", BooleanConfigContinuation2("no/such.ttf")))
        assertNull(fonts.boldTypeface)
    }

    @Test
    fun missingFileGivesNullAndIsTriedAgain() {
        assertNull(cache.createTypeface("k", BooleanConfigContinuation2("fonts/missing.ttf")))
        // Same key as the failed load, now with an existing asset, shows the failure was not
        // cached.
        assertNotNull(cache.createTypeface("k", BooleanConfigContinuation2("fonts/regular.ttf")))
        assertNull(cache.createTypeface("other", null))
    }
}
