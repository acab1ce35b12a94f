/*
 * Declares ExportService, a memberless class; two instances are equal only when identical.
 */
package app.export

class ExportService
