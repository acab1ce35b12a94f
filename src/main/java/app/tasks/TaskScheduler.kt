package app.tasks

import app.taskconfig.TaskSettings

/** Schedules the app's tasks by the [TaskSettings] (DefinitionDispatcher3 kind 17). */
class TaskScheduler(val settings: TaskSettings)
