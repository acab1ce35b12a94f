/*
 * StorageCleaner carries no state; its equality is identity, as for any plain class.
 */
package app.storage

class StorageCleaner
