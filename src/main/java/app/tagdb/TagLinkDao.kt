/*
 * TagLinkDao has only the implicit constructor and carries no state.
 */
package app.tagdb

class TagLinkDao
