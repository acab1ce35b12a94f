package app.account

import app.screen.ScreenSpec

/** The screen the home pager shows on the account tab. */
interface AccountScreen : ScreenSpec
