package headerstate

/** A menu header's state ([menusections.HeaderComposables.MenuHeader]); no caller reads a member. */
interface HeaderState
