package app.content.id

/** Whether a collection entry is loaded ([Included]) or passed over ([Skipped]). */
enum class EntryType { Included, Skipped }
