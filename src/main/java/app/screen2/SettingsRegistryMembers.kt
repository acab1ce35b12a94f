package app.screen2

/*
 * Only the members of app.screen2.SettingsRegistry that the built app.home.ViewModelParams uses
 * (none: it holds it), in the no-argument form the DI builds it with; the first-commit file
 * app/screen2/SettingsRegistry.java is still out (README). This file goes when that one comes in.
 */
class SettingsRegistry
