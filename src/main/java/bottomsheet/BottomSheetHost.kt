package bottomsheet

import app.navigation.ConfigUpdate

/** A screen that can show bottom sheets: gives the provider of the sheet for an argument, or null. */
interface BottomSheetHost {
    fun provide(argument: ConfigUpdate): ScreenViewStateProvider?
}
