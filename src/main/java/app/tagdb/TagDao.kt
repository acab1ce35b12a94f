/*
 * TagDao declares no members; Kotlin's defaults make it final and public.
 */
package app.tagdb

class TagDao
