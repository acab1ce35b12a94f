package app.feature

/** The content of a feature folder: the featured folders it lists, in order. */
data class FolderContent(val items: List<FeatureItem>)
