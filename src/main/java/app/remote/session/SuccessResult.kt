/*
 * ConfigSwitchEvent variant that holds a RemoteEndpoints value.
 */
package app.remote.session

public data class Success(
    val remoteEndpoints: RemoteEndpoints,
) : ConfigSwitchEvent {

}
