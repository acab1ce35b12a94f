/*
 * Base type of the permission states; label() turns each of the six known subclasses into its
 * display word.
 */
package app.permission;

import errors.ConfigSwitchException;

public abstract class PermissionStatus {
    public final String label() {
        String str;
        if( this instanceof PermissionAuthorized ) {
            str = "Authorized";
        } else if( this instanceof PermissionDenied ) {
            str = "Denied";
        } else if( this instanceof PermissionProvisional ) {
            str = "Provisional";
        } else if( this instanceof PermissionRequested ) {
            str = "Requested";
        } else if( this instanceof PermissionRestricted ) {
            str = "Restricted";
        } else if( this instanceof PermissionUnknown ) {
            str = "Unknown";
        } else {
            // Any subclass without a branch here throws ConfigSwitchException(0), so a new status
            // type needs its own case.
            throw new ConfigSwitchException( 0 );
        }
        return str;
    }
}
