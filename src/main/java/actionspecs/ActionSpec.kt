package actionspecs

/** The action list an [app.flow8.ActionListHandler] currently follows; compared by equality. */
interface ActionSpec
