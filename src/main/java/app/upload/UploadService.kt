/*
 * Declares UploadService, a class with no fields, constructors or methods.
 */
package app.upload

class UploadService
