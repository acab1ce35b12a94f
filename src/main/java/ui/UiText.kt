package ui

/** Text as a view state shows it. */
interface UiText
