/*
 * An empty final class, separate from the app.licensing.LicenseChecker interface.
 */
package app.license

class LicenseChecker
