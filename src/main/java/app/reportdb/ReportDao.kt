/*
 * Declares ReportDao, a class with no members, state or constructor parameters.
 */
package app.reportdb

class ReportDao
