package app.artist

import app.navigation.AccountScreenArgument
import app.navigation.ArtistsScreenArgument
import app.navigation.DataConsentScreenArgument
import app.navigation.ExploreScreenArgument
import app.navigation.HomeScreenArgument
import app.navigation.OssLicensesScreenArgument
import app.navigation.SignUpScreenArgument
import app.theme.ThemeMode
import org.koin.core.context.GlobalContext
import theme.ThemeState

/**
 * A click of the artist screen's registry; [kind] selects the target: 0 home, 1 the network
 * settings panel, 2 back (the screen is dismissed; the one-argument form), 4 all artists,
 * 5 browse, 7 the search header's theme toggle (light while the shown theme is dark, else dark),
 * 11 licences, 12 sign-up, 13 data consent, 14 account, 15 the app's store page.
 */
class ActionDispatcher(val registry: ScreenRegistry, val kind: Int) : () -> Unit {

    constructor(registry: ScreenRegistry) : this(registry, 2)

    override fun invoke() {
        val screens = registry.paywallLauncher
        when (kind) {
            0 -> screens.navigate(HomeScreenArgument.INSTANCE)
            1 -> registry.resources.openSettings()
            2 -> screens.dismiss()
            4 -> screens.navigate(ArtistsScreenArgument)
            5 -> screens.navigate(ExploreScreenArgument.INSTANCE)
            7 -> GlobalContext.get().get<ThemeState>().let { it.setTheme(if (it.settings.value.isDark) ThemeMode.Light else ThemeMode.Dark) }
            11 -> screens.navigate(OssLicensesScreenArgument.INSTANCE)
            12 -> screens.navigate(SignUpScreenArgument)
            13 -> screens.navigate(DataConsentScreenArgument)
            14 -> screens.navigate(AccountScreenArgument)
            15 -> registry.resources.openAppStore()
            else -> error("ActionDispatcher kind $kind is not written: no caller in the tree uses it")
        }
    }
}
