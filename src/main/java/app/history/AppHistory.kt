package app.history

/** The app's history of ids (recent, favourite and archived), as [HistoryManager] keeps it; nothing reads a member. */
interface AppHistory
