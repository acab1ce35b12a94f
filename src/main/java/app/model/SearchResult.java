/*
 * Abstract search hit that exposes a title, a float score and an Id filter.
 */
package app.model;

import app.content.id.Id;

public abstract class SearchResult {

    public abstract String getTitle();

    public abstract float getScore();

    public abstract Id getFilter();
}
