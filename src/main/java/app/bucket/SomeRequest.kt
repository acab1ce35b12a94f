package app.bucket

object SomeRequest {
    /** The artist bucket keys named in [value], a comma-separated list; blank entries are skipped. */
    @JvmStatic
    fun parseArtistBuckets(value: String): List<String> =
        value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
