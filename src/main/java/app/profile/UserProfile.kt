package app.profile

/** The signed-in user as the profile screen shows it: the user id and the profile image url. */
data class UserProfile(val id: String, val imageUrl: String?)
