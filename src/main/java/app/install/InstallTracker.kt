/*
 * An empty final class holding no state; nothing to initialise or order.
 */
package app.install

class InstallTracker
