package state

import app.result2.Result
import app.result2.SuccessResult

/** The payload of a success; null while loading or after an error. */
@Suppress("UNCHECKED_CAST")
fun <T> Result.dataOrNull(): T? = (this as? SuccessResult)?.data as T?
