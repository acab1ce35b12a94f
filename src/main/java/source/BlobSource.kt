package source

/** Where a blob's bytes come from: held in memory ([InMemory]) or read from a file ([DiskBacked]). */
sealed interface BlobSource
