package source

/** Turns a [BlobSource] into its bytes, or null when they can't be had (see [ResourceProviderImpl]). */
interface PreferencesRepository {
    fun resolve(value: BlobSource): DataBlob?
}
