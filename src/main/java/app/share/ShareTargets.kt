/*
 * Declares a class with no members, so its instances carry no data.
 */
package app.share

class ShareTargets
