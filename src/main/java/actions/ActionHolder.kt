package actions

/** The actions a menu header ([menusections.HeaderComposables.MenuHeader]) offers; no caller reads a member. */
interface ActionHolder
