/*
 * Declares SlideshowRepository as a final class holding no state or members.
 */
package app.slideshow

class SlideshowRepository
