/*
 * Declares ApiConfig, a class with no fields, methods or constructor parameters.
 */
package app.api

class ApiConfig
