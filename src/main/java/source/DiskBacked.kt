/*
 * A blob source that refers to its data by a file path.
 */
package source

internal data class DiskBacked(
    val filePath: String,
) : BlobSource
