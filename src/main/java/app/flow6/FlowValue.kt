package app.flow6

/** A navigation state as it is published on [FlowHolder.stateFlow]. */
interface FlowValue
