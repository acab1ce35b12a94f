/*
 * StorageStats holds no data; instances differ only by identity, never by content.
 */
package app.storage

class StorageStats
