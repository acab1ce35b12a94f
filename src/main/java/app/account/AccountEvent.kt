package app.account

import app.feed.render.ViewEvent

/** What the account screen's rows send to its [AccountEventHandler] (kind 0). */
sealed interface AccountEvent : ViewEvent

/** The delete-account row, once confirmed. */
data object DeleteAccountClicked : AccountEvent

/** The sign-out row, once confirmed. */
data object SignOutClicked : AccountEvent

/** The restore-purchases row: the licences are checked again. */
data object RestorePurchasesClicked : AccountEvent

/** The privacy-settings row (shown when the consent SDK requires the options). */
data object PrivacySettingsClicked : AccountEvent

/** The notifications row shown while the permission is not granted. */
data object NotificationsClicked : AccountEvent

/** The manage-subscription row (shown with an active licence). */
data object ManageSubscriptionClicked : AccountEvent

/** The handler's names for the same events. */
typealias DeleteAccountEvent = DeleteAccountClicked
typealias SignOutEvent = SignOutClicked
typealias SettingsEvent = RestorePurchasesClicked
typealias ConsentEvent = PrivacySettingsClicked
typealias PermissionEvent = NotificationsClicked
typealias NavigateEvent = ManageSubscriptionClicked
