/*
 * Declares PreviewSettings, a class with no fields, methods or constructor arguments.
 */
package app.preview

class PreviewSettings
