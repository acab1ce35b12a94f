/*
 * Abstract checked exception type that declares no members of its own.
 */
package app.exceptions;

public abstract class ServiceException extends Exception{}
