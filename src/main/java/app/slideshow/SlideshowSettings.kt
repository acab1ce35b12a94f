/*
 * SlideshowSettings holds no fields, so each instance equals only itself.
 */
package app.slideshow

class SlideshowSettings
