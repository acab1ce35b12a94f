package ui

/** A button of a view state: its label and what a tap does. */
interface ActionButton
