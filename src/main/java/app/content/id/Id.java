/*
 * Serializable base for typed content ids, each exposing a raw string value. toKey turns any id
 * into a string key by picking a short tag from its runtime subtype and joining it with "::" and
 * the raw value through CollectionsRequest.join. A lazily computed shared value and an IdParser
 * companion also live here.
 */
package app.content.id;

import kotlin.LazyKt;

import app.flow3.ProviderFactory;

import app.ui.state.CollectionsRequest;

import errors.ConfigSwitchException;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class Id {
    public static final IdParser Companion = new IdParser();
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but only the first result
     * stored is kept and seen by all callers.
     */
    public static final Object typeLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(21));

    public abstract String rawValue();

    /**
     * Only the runtime subtype and rawValue() shape the key; a DesignId gives the tag "id~d",
     * joined with "::" and its raw value.
     */
    public final String toKey() {
        String join;
        Companion.getClass();
        boolean isArtist = this instanceof ArtistId;
        if (isArtist) {
            join = CollectionsRequest.join("id~a", "::", rawValue());
        } else if (this instanceof CategoryId) {
            join = CollectionsRequest.join("id~cat", "::", rawValue());
        } else if (this instanceof CollectionGroupId) {
            join = CollectionsRequest.join("id~colg", "::", rawValue());
        } else if (this instanceof CollectionId) {
            join = CollectionsRequest.join("id~col", "::", rawValue());
        } else if (this instanceof DesignId) {
            join = CollectionsRequest.join("id~d", "::", rawValue());
        } else {
            if (this instanceof FolderId) {
                join = CollectionsRequest.join("id~f", "::", rawValue());
            } else if (this instanceof RemixId) {
                join = CollectionsRequest.join("id~r", "::", rawValue());
            } else if (this instanceof StoryCollectionId) {
                join = CollectionsRequest.join("id~sc", "::", rawValue());
            } else {
                // StyleId is the last subtype tested; any subtype not matched in this chain ends
                // in ConfigSwitchException instead of a key.
                if (!(this instanceof StyleId)) {
                    throw new ConfigSwitchException(0);
                }
                join = CollectionsRequest.join("id~s", "::", rawValue());
            }
        }
        return join;
    }
}
