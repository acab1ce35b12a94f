package ui.content

/** What a content screen shows (`ContentLambda` mode 0 hands it to `ContentComposables.render`). */
interface Content
