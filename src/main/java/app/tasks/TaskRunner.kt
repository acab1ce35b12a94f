package app.tasks

import kotlinx.coroutines.CoroutineScope

/** Runs the app's tasks in [scope] (DefinitionDispatcher3 kind 13). */
class TaskRunner(val scope: CoroutineScope)
