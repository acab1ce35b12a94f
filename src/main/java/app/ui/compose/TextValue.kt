package app.ui.compose

/** Content a row shows as its title: text, or a column of items built around it. */
interface TextValue
