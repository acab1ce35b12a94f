package app.screen

/** A screen the home pager shows on one of its tabs (the home, explore or search, and account screens). */
interface ScreenSpec
