/*
 * Holds one event string, serialized through a hand-written two-way serializer.
 */
package app.flags

import kotlinx.serialization.Serializable

@Serializable(with = RemotePaywallEventSerializer::class)
data class RemotePaywallEvent(val event: String) {
    companion object
}
