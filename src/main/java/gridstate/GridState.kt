package gridstate

/** A menu grid's state ([menugrid.GridComposables.MenuGrid]); no caller reads a member. */
interface GridState
