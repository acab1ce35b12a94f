package showcase

/** A showcase's state, paged through by `showcaseui.ShowcaseContent`. */
interface ShowcaseState

