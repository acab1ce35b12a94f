/*
 * Singleton Result that Result.toString renders as the text Loading.
 */
package app.result2;

public final class Loading extends Result {
    public static final Loading instance = new Loading();
}
