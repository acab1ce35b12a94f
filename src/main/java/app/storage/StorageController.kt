/*
 * StorageController declares nothing beyond its implicit constructor, which takes no arguments.
 */
package app.storage

class StorageController
