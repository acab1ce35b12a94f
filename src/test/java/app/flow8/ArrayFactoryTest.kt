/*
 * Checks that ArrayFactory builds an array with one null slot per source flow, and that its second
 * argument picks the element type: 0 gives Object, 7 WallpaperState, 8 CollectionState. The
 * component type is read by reflection because invoke returns the array untyped.
 */
package app.flow8

import app.collection.CollectionState
import app.wallpaper6.WallpaperState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayFactoryTest {
    /**
     * There are three sources, so every array built here must have three slots.
     */
    private val sources: Array<Flow<*>> = arrayOf(flowOf(1), flowOf(2), flowOf(3))

    @Test
    fun givesOneEmptySlotPerSourceTypedForTheStateKinds() {
        val plain = ArrayFactory(sources, 0).invoke() as Array<*>
        assertEquals(Any::class.java, plain.javaClass.componentType)
        assertEquals(listOf(null, null, null), plain.toList())
        assertEquals(WallpaperState::class.java, ArrayFactory(sources, 7).invoke()!!.javaClass.componentType)
        val collections = ArrayFactory(sources, 8).invoke()!!
        assertEquals(CollectionState::class.java, collections.javaClass.componentType)
        assertEquals(3, (collections as Array<*>).size)
    }
}
