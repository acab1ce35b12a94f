package navigation

/** Whether exhibition images are flagged; null while it is not yet known. */
data class FlagExhibitionImages(val flag: Boolean?)
