/*
 * Abstract pairing of an Id with a SearchResult; subclasses supply both.
 */
package app.flow2;

import app.content.id.Id;
import app.model.SearchResult;

public abstract class ResultPair
{
    public abstract Id getPrimary();

    public abstract SearchResult getSecondary();

}
