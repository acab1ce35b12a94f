/*
 * SlideshowScheduler is final and stateless, built only by its implicit no-argument constructor.
 */
package app.slideshow

class SlideshowScheduler
