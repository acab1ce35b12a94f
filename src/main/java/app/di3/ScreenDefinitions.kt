/*
 * Creates the screen and subscription objects for a definition kind: invoke switches on the kind
 * fixed at construction and each branch runs a no-argument constructor, so the scope is never
 * consulted and each call returns a new instance. Sharing is left to how Koin registers the kind.
 */
package app.di3

import app.artist.ArtistService
import app.clipboard.ClipboardHelper
import app.collection.CollectionManager
import app.collections.CollectionsCache
import app.collections.CollectionsLoader
import app.feed.render.FeedAdapterFactory
import app.invite.InviteLinks
import app.invite.InviteRepository
import app.invite.InviteRewards
import app.invite.InviteTracker
import app.license.LicenseChecker
import app.main.MainMenu
import app.migration.MigrationRunner
import app.prefs.PreferenceMigrator
import app.report.ReportService
import app.settings.SettingsActions
import app.settings.SettingsExporter
import app.settings.SettingsImporter
import app.settings.SettingsLoader
import app.settings.SettingsValidator
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionEvents
import app.subscription.SubscriptionOffers
import app.subscription.SubscriptionPaywall
import app.subscription.SubscriptionPrices
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionRestore
import app.subscription.SubscriptionStore
import app.subscription.SubscriptionTrial
import app.subscription.SubscriptionUpgrade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class ScreenDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kinds 0 to 28 have branches of their own; 29 and any value outside that range, negatives
     * included, all produce a LicenseChecker, since the kind is not checked.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // The kind numbers must stay in step with the registrations that pass them: renumbering a
        // branch changes which class a binding receives, and nothing fails at compile time.
        0 -> PreferenceMigrator()
        1 -> SettingsLoader()
        2 -> MainMenu()
        3 -> SubscriptionRepository()
        4 -> FeedAdapterFactory()
        5 -> SubscriptionStore()
        6 -> SubscriptionChecker()
        7 -> SubscriptionOffers()
        8 -> MigrationRunner()
        9 -> ReportService()
        10 -> InviteRepository()
        11 -> InviteLinks()
        12 -> CollectionsLoader()
        13 -> InviteRewards()
        14 -> InviteTracker()
        15 -> SubscriptionTrial()
        16 -> SubscriptionRestore()
        17 -> SubscriptionEvents()
        18 -> SubscriptionPrices()
        19 -> SubscriptionUpgrade()
        20 -> SubscriptionPaywall()
        21 -> ClipboardHelper()
        22 -> SettingsActions()
        23 -> CollectionsCache()
        24 -> SettingsValidator()
        25 -> CollectionManager()
        26 -> SettingsExporter()
        27 -> SettingsImporter()
        28 -> ArtistService()
        else -> LicenseChecker()
    }
}
