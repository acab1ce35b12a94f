package browser;

/**
 * What became of a page given to the in-app browser: {@link Shown}, {@link Dismissed},
 * {@link OpenedToSystemBrowser} or {@link Error}.
 */
public abstract class BrowserResult {
}
