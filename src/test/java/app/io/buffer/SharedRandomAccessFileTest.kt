/*
 * Checks SharedRandomAccessFile's reference counting. Closing the handle while a source from
 * newSource is still open keeps the file readable. Closing that last source closes the file, and
 * new sources are refused from then on.
 */
package app.io.buffer

import java.io.File
import java.io.RandomAccessFile
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SharedRandomAccessFileTest {
    @Test
    fun sourceReadsFromItsOffsetAndTheLastCloseClosesTheFile() {
        val file = File.createTempFile("shared", ".bin").apply { writeText("hello world"); deleteOnExit() }
        val handle = SharedRandomAccessFile(RandomAccessFile(file, "r"))
        assertEquals(11L, handle.size())
        // Offset 6 in "hello world" skips "hello ", so the source yields the 5 bytes of "world".
        val source = handle.newSource(6L)
        handle.close()
        // The file stays open while a source is still open.
        val sink = Buffer()
        assertEquals(5L, source.read(sink, 100L))
        assertEquals("world", sink.readUtf8())
        // -1 signals end of input once every byte has been read.
        assertEquals(-1L, source.read(sink, 100L))
        source.close()
        // The underlying RandomAccessFile throws IOException once closed, showing the source's
        // close reached it.
        assertThrows(java.io.IOException::class.java) { handle.file.length() }
        assertThrows(IllegalStateException::class.java) { handle.newSource(0L) }
    }
}
