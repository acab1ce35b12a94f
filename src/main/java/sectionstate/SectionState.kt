package sectionstate

/** A menu section's state ([menusections.SectionComposables.MenuSection]); no caller reads a member. */
interface SectionState
