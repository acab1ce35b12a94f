package core

/** What a screen's navigation state is created in. */
interface NavigationContext
