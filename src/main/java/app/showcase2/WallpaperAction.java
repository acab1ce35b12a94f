/*
 * Empty abstract FeedAction base that showcase actions such as NavigateToArtistAction extend.
 */
package app.showcase2;

import render.FeedAction;

public abstract class WallpaperAction implements FeedAction {
}
