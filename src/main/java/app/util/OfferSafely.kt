package app.util

import kotlinx.coroutines.channels.SendChannel

/**
 * Offers [element] to the flow being produced without suspending or throwing: returns false when
 * the channel is full or already closed (for instance after the collector stopped).
 */
fun <E> SendChannel<E>.offerSafely(element: E): Boolean =
    try {
        trySend(element).isSuccess
    } catch (e: Exception) {
        false
    }
