/*
 * Checks how ResourceProviderImpl resolves sources. A DiskBacked path gives the file's bytes, an
 * empty or missing file gives null, and an InMemory blob comes back as the same object.
 */
package source

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ResourceProviderImplTest {

    private val provider = ResourceProviderImpl()

    @Test
    fun readsTheBytesOfAFile() {
        // deleteOnExit removes the temp file when the JVM exits, not when the test ends.
        val file = File.createTempFile("blob", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        assertArrayEquals(byteArrayOf(1, 2, 3), provider.resolve(DiskBacked(file.path))!!.byteArray)
    }

    @Test
    fun emptyOrMissingFileGivesNull() {
        val empty = File.createTempFile("blob", ".bin").apply { deleteOnExit() }
        assertNull(provider.resolve(DiskBacked(empty.path)))
        assertNull(provider.resolve(DiskBacked(empty.path + ".missing")))
    }

    @Test
    fun inMemoryBlobIsReturnedAsIs() {
        val blob = DataBlob(byteArrayOf(9))
        // assertSame checks identity, so the blob must not be copied or wrapped.
        assertSame(blob, provider.resolve(InMemory(blob)))
    }
}
