/*
 * Wraps a batch of entries; dispatch throws if the list is null.
 */
package app.viewmodel

data class ImagePrefetchData(
  val entries: List<ImagePrefetchEntry>?,
)
