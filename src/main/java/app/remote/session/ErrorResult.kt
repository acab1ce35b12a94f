/*
 * ConfigSwitchEvent variant that holds only an error message.
 */
package app.remote.session

public data class Error(
    val errorMessage: String,
) : ConfigSwitchEvent {

}
