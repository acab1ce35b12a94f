/*
 * Declares EditorService, a class with no members; instances compare only by identity.
 */
package app.editor

class EditorService
