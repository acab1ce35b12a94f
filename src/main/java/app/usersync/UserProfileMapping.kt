/*
 * Converts a remote user profile into the local form in one pass: the required fields are checked
 * first, then the login type is resolved through LoginTypes, and only then is the local profile
 * built, with defaults filling any absent optional collections and flags.
 */
package app.usersync

import auth.LoginType
import loginparsing.LoginTypes
import telmeto.userprofile.UserProfileLocal
import telmeto.userprofile.UserProfileRemote

/**
 * The stored profile as the app keeps it, or null when an id, a time or a known login type is
 * missing (the mapping `helpers/LazyFactory.kt`, out, holds as `toLocal(remote)`).
 */
fun UserProfileRemote.toLocal(): UserProfileLocal? {
    val remote = this
        val userId = remote.userId
        if (userId != null && remote.epochCreated != null && remote.epochLastUpdated != null
            && remote.epochLastSeen != null && remote.loginType != null
        ) {
            val loginType = remote.loginType
            // A login type that LoginTypes.fromValue cannot map rejects the whole profile, just as
            // a missing field does, so the function falls through to null.
            if ((if (loginType != null) LoginTypes.fromValue(loginType) else null) != null) {
                val loginType1 = remote.loginType
                val parsedLoginType: LoginType? = if (loginType1 != null) LoginTypes.fromValue(loginType1) else null
                // The non-null assertions rest on the checks above. Missing lists and maps become
                // empty, and missing newsletter, notification and deletion flags become false;
                // email, anonymity, device info and currency pass through as they are.
                return UserProfileLocal(
                    remote.userId!!,
                    remote.email,
                    remote.isAnonymous,
                    remote.epochCreated!!,
                    remote.epochLastUpdated!!,
                    remote.epochLastSeen!!,
                    parsedLoginType!!,
                    remote.favoriteIds ?: emptyList(),
                    remote.currentWallpaperIds ?: emptyMap(),
                    remote.followingIds ?: emptyList(),
                    remote.purchaseRecords ?: emptyList(),
                    remote.deviceInfo,
                    remote.languages ?: emptyList(),
                    remote.timezones ?: emptyList(),
                    remote.locations ?: emptyList(),
                    remote.currency,
                    remote.newsletter ?: false,
                    remote.flags ?: emptyList(),
                    remote.wallpaperDownloadEvents ?: emptyList(),
                    remote.receiveNotifications ?: false,
                    remote.accountDeleted ?: false
                )
            }
        }
        return null
    }
