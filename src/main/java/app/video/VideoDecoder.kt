/*
 * Declares VideoDecoder, a class with no fields, constructors or methods.
 */
package app.video

class VideoDecoder
