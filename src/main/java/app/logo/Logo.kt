package app.logo

/** A logo shown in a tab ([app.ui.logo.LogoViews.Logo]); no caller reads a member. */
interface Logo
