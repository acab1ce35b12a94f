/*
 * Supplies a key, a default flow and a flow for any folder id.
 */
package app.feature;

import app.content.id.FolderId;

import kotlinx.coroutines.flow.Flow;

public interface FeatureSource {
    Flow defaultFlow();

    Flow flowFor(FolderId folderId);

    FolderId getKey();
}
