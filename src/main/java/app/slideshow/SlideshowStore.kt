/*
 * SlideshowStore declares no members; Kotlin makes it final with a no-argument constructor.
 */
package app.slideshow

class SlideshowStore
