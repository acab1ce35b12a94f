/*
 * Checked exception that carries only a message, passed to Exception.
 */
package app.exceptions;

public final class DetailedException extends Exception{
    public DetailedException(String userMessage) {
        super(userMessage);
    }
}
