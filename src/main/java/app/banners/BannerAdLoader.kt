/*
 * Declares BannerAdLoader, a class with no members, built only through its no-argument
 * constructor.
 */
package app.banners

class BannerAdLoader
