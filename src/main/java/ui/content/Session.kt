package ui.content

/** The session a content list shows (`ContentLambda` mode 1 hands it to `ScreenComposables.renderLazyList`). */
interface Session
