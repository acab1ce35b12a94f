package app.permission

import app.ui.util.PermissionType

/** Storage access for saving wallpapers to the photo library (no runtime permission from API 29). */
data object StoragePermission : PermissionType

/** Posting notifications (a runtime permission from API 33). */
data object NotificationPermission : PermissionType

/** The Kotlin sources' names for the same types. */
typealias Permission = PermissionType
typealias LegacyPermission = StoragePermission
typealias ScopedPermission = NotificationPermission

/** Granted. */
object PermissionAuthorized : PermissionStatus() {
    override fun toString(): String = label()
}

/** Refused by the user. */
object PermissionDenied : PermissionStatus() {
    override fun toString(): String = label()
}

/** Granted provisionally (not settled). */
object PermissionProvisional : PermissionStatus() {
    override fun toString(): String = label()
}

/** Asked for; the answer is pending. */
object PermissionRequested : PermissionStatus() {
    override fun toString(): String = label()
}

/** Refused by a policy the user can't change. */
object PermissionRestricted : PermissionStatus() {
    override fun toString(): String = label()
}

/** The Kotlin sources' names: granted is [PermissionAuthorized], requesting [PermissionRequested]. */
typealias PermissionGranted = PermissionAuthorized
typealias PermissionRequesting = PermissionRequested

/**
 * What holds the app's permission states; [AndroidPermissionManager] is the one implementation
 * (callers cast to it).
 */
interface Notifier
