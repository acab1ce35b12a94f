/*
 * Works out at class load which runtime permissions each PermissionType needs on this Android
 * version and which status to start from. The storage list is set only below API 29 and the
 * notification list only from API 33; statusFor treats a type with no list as already authorized.
 */
package app.permission;

import errors.ConfigSwitchException;

import android.os.Build;

import app.ui.util.PermissionType;
import java.util.Map;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PermissionUtils {
    public static final List LEGACY_PERMISSIONS;
    public static final List NOTIFICATION_PERMISSIONS;
    public static final Map<PermissionType, List<String>> PERMISSION_MAP;
    public static final boolean HAS_SCOPED_STORAGE = Build.VERSION.SDK_INT >= 29;
    // below API 33 notifications need no runtime permission
    public static final boolean NOTIFICATIONS_ALLOWED_BY_DEFAULT = Build.VERSION.SDK_INT < 33;

    static {
        // The two SDK flags above are set before this block because static initializers run in
        // source order, and this block reads them.
        Object legacyPermissions;
        List notificationPermissions;
        if( HAS_SCOPED_STORAGE ) {
            legacyPermissions = null;
        } else {
            legacyPermissions = CollectionsKt.listOf( new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE" } );
        }
        LEGACY_PERMISSIONS = ( List ) legacyPermissions;
        if( NOTIFICATIONS_ALLOWED_BY_DEFAULT ) {
            notificationPermissions = null;
        } else {
            notificationPermissions = CollectionsKt.listOf( "android.permission.POST_NOTIFICATIONS" );
        }
        NOTIFICATION_PERMISSIONS = notificationPermissions;
        // Null lists stay in the map as values, so get returns null both for a type that needs no
        // permission and for a type missing from the map.
        PERMISSION_MAP = MapsKt.mapOf( new Pair[]{ new Pair( StoragePermission.INSTANCE, LEGACY_PERMISSIONS ),
                new Pair( NotificationPermission.INSTANCE, NOTIFICATION_PERMISSIONS ) } );
    }

    /**
     * For example, on API 28 storage gives Unknown and notifications give Authorized; on API 34
     * storage gives Authorized and notifications give Unknown; any other type throws
     * ConfigSwitchException(0).
     */
    public static PermissionStatus statusFor( PermissionType type ) {
        boolean hasNotification = NOTIFICATIONS_ALLOWED_BY_DEFAULT;
        PermissionStatus result;
        if( type.equals( NotificationPermission.INSTANCE ) ) {
            if( hasNotification ) {
                result = PermissionAuthorized.INSTANCE;
            } else {
                result = PermissionUnknown.INSTANCE;
            }
        } else if( type.equals( StoragePermission.INSTANCE ) ) {
            if( HAS_SCOPED_STORAGE ) {
                result = PermissionAuthorized.INSTANCE;
            } else {
                result = PermissionUnknown.INSTANCE;
            }
        } else {
            throw new ConfigSwitchException( 0 );
        }
        return result;
    }
}
