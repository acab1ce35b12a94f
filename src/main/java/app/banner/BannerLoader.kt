/*
 * Declares BannerLoader, a class with no members, built only through its no-argument constructor.
 */
package app.banner

class BannerLoader
