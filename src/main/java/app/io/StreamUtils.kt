@file:JvmName("StreamUtils")

package app.io

import java.io.IOException
import java.io.InputStream

/**
 * Reads the rest of [input] into one array; the stream is left open. Declares [IOException] so
 * that Java callers may catch a failed read.
 */
@Throws(IOException::class)
fun readBytes(input: InputStream): ByteArray = input.readBytes()
