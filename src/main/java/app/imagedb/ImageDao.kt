/*
 * Declares an empty final class, built by its implicit no-argument constructor.
 */
package app.imagedb

class ImageDao
