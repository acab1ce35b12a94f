/*
 * Routes account-screen events to the view model, and the eventType fixed at construction decides
 * how each event is read. Type 0 matches the event against the account event objects. It then
 * launches a delete or sign-out job, or calls a license, privacy form, permission or subscription
 * action, and it throws when nothing matches. Any other type reads the event as a Boolean and
 * launches a notification state collector with it.
 */
package app.account

import app.license.LicenseStateSource
import app.permission.AndroidPermissionManager
import app.permission.NotificationPermission as PermissionKind
import app.screen.ScreenPresenter
import tracking.Tracker
import com.google.android.ump.UserMessagingPlatform
import app.errors.ActivityResultHandler
import app.errors.PrivacyMessagingSetup
import kotlinx.coroutines.launch
import proto.ActivityLookup as ActivityUtils

class AccountEventHandler(
    private val viewModel: AccountViewModel,
    private val eventType: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (eventType) {
            0 -> {
                // Throws ClassCastException when a type-0 handler receives null or anything that
                // is not an AccountEvent.
                val accountEvent = event as AccountEvent
                if (accountEvent == DeleteAccountEvent) {
                    val previousJob = viewModel.primaryTools
                    previousJob?.isActive
                    // A delete job starts only when none is stored or the stored one has finished
                    // or been cancelled, so repeated delete events while one runs are dropped.
                    if (previousJob == null || !previousJob.isActive) {
                        viewModel.primaryTools = viewModel.viewModelScope.launch {
                            DeleteAccountJob(viewModel).run()
                        }
                    }
                } else if (accountEvent == SignOutEvent) {
                    val previousJob = viewModel.secondaryTools
                    // Same guard as delete but tracked in secondaryTools, so a sign-out is not
                    // blocked by a running delete.
                    if (previousJob == null || !previousJob.isActive) {
                        viewModel.secondaryTools = viewModel.viewModelScope.launch {
                            SignOutJob(viewModel).run()
                        }
                    }
                } else if (accountEvent == SettingsEvent) {
                    val state = viewModel.resourceProvider.getLicenses().get() as LicenseStateSource
                    state.refresh()
                } else if (accountEvent == ConsentEvent) {
                    val activity = ActivityUtils.findActivity(
                        (viewModel.consentManager as PrivacyMessagingSetup).preferences
                    )
                    // When no activity is found for the consent manager's preferences, the event
                    // is ignored.
                    if (activity != null) {
                        val listener = ActivityResultHandler()
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
                    }
                } else if (accountEvent == PermissionEvent) {
                    (viewModel.stateHolder as AndroidPermissionManager).requestPermission(
                        PermissionKind,
                        { viewModel.syncSettings(true) },
                        { viewModel.paymentCoroutine() }
                    )
                } else if (accountEvent == NavigateEvent) {
                    viewModel.appStateManager.openSubscription()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // A null or non-Boolean event throws here, before any coroutine is launched.
                val enabled = event as Boolean
                viewModel.viewModelScope.launch {
                    NotificationStateCollector(viewModel, enabled).collect()
                }
            }
        }
    }
}
