/*
 * Declares ReportService, a class with no members, state or constructor parameters.
 */
package app.report

class ReportService
