package telmeto.userprofile

import auth.LoginType

/**
 * The validated user profile: the fields `UserProfileRemote` may leave out are settled (ids,
 * times and login type required, lists and flags defaulted).
 */
data class UserProfileLocal(
    val userId: String,
    val email: String?,
    val isAnonymous: Boolean,
    val epochCreated: Long,
    val epochLastUpdated: Long,
    val epochLastSeen: Long,
    val loginType: LoginType,
    val favoriteIds: List<String>,
    val currentWallpaperIds: Map<String, String>,
    val followingIds: List<String>,
    val purchaseRecords: List<String>,
    val deviceInfo: String?,
    val languages: List<String>,
    val timezones: List<String>,
    val locations: List<String>,
    val currency: String?,
    val newsletter: Boolean,
    val flags: List<UserProfileFlag>,
    val wallpaperDownloadEvents: List<String>,
    val receiveNotifications: Boolean,
    val accountDeleted: Boolean,
)
