/*
 * Declares ReportEndpoint, a memberless class built through the default no-argument constructor.
 */
package app.endpoint

class ReportEndpoint
