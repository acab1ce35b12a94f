/*
 * Declares a final class with no members; equality falls back to identity.
 */
package app.install

class InstallReferrer
