package updates

/**
 * A failed user update; its message may be null (the handler then shows "User update failed").
 */
data class UpdateFailure(@JvmField val message: String?) : UpdateResult
