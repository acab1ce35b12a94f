/*
 * A blob source that holds its bytes directly in a DataBlob.
 */
package source

internal data class InMemory(val dataBlob: DataBlob) : BlobSource
