/*
 * SyncManager is a final class without fields, methods or constructor parameters.
 */
package app.sync

class SyncManager
