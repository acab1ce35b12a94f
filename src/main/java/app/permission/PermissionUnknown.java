/*
 * Singleton status for an unknown permission state; equality is by type, so any PermissionUnknown
 * equals another, and hashCode is a fixed constant to match.
 */
package app.permission;

public final class PermissionUnknown extends PermissionStatus {
    public static final PermissionUnknown INSTANCE = new PermissionUnknown();

    @Override
    public final boolean equals( Object o1 ) {
        if( this == o1 ) {
            return true;
        }
        if( ! ( o1 instanceof PermissionUnknown ) ) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1267452525;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
