/*
 * Abstract subclass of ComposeSupport with no members of its own, for other types to extend.
 */
package mediaimage;

import app.ui.support.ComposeSupport;

public abstract class MediaMapBaseState extends ComposeSupport {
}
