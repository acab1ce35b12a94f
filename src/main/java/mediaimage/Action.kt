package mediaimage

/** A step of the media map's start-up ([MediaMapInitializer] loads its logging when it is loaded). */
interface Action
