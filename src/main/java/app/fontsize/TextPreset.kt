package app.fontsize

/**
 * The named text style a string is built in, as the account and home screens name it
 * (`TextPresets.Caption`, `TextPresets.TabLabel`): the app's one style enum.
 */
typealias TextPresets = typography.TextStyle
