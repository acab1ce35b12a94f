package appicon

import app.plus.PlusTier

/** What a launcher icon takes: the Plus tier it is part of (null: free to every user). */
data class AppIconInfo(val entitlement: PlusTier?)

/** The launcher icons' entitlements: the Plus icons come with their Plus tier, the others are free. */
class AppIconCatalog {
    fun infoFor(icon: AppIcon): AppIconInfo = when (icon) {
        AppIcon.PlusStandardDark, AppIcon.PlusStandardLight -> AppIconInfo(PlusTier.PlusBasic)
        AppIcon.PlusUnlimitedDark, AppIcon.PlusUnlimitedLight -> AppIconInfo(PlusTier.PlusUnlimited)
        else -> AppIconInfo(null)
    }
}
