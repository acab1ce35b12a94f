package sectionstyle

/** A menu section's style ([menusections.SectionComposables.MenuSection]); no caller reads a member. */
interface SectionStyle
