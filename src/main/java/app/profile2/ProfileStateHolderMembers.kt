package app.profile2

import kotlinx.coroutines.flow.StateFlow
import profile.Profile
/*
 * Only the members app.screen.AppNavigator uses of app.profile2.ProfileStateHolder, whose first-commit file
 * app/profile2/ProfileStateHolder.java is still out (README). This file goes when that one comes in.
 */
abstract class ProfileStateHolder {
    /** The signed-in user's profile, null until it is known. */
    abstract val profile: StateFlow<Profile?>
}
