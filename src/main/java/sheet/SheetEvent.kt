package sheet

/** An event of a bottom sheet; `app.flow10.StateCollector`'s last kind takes it and acts on none. */
interface SheetEvent
