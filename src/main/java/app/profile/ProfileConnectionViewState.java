/*
 * Immutable row state for a profile connection: label and count text plus the click action, with
 * value equality over all three and no view id, since viewId gives null.
 */
package app.profile;

import hashing.HashCombiner;

import app.artist.PayloadAction;
import app.feed.render.ViewId;
import app.feed.render.ViewState;

public final class ProfileConnectionViewState implements ViewState {
    public final String count;
    public final String label;
    public final PayloadAction onClick;

    /**
     * Arguments come in label, count, action order, unlike the field declarations.
     */
    public ProfileConnectionViewState(String label, String count, PayloadAction payloadAction) {
        this.label = label;
        this.count = count;
        this.onClick = payloadAction;
    }

    @Override // app.feed.render.ViewState
    public final ViewId viewId() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileConnectionViewState)) {
            return false;
        }
        ProfileConnectionViewState profileConnectionViewState = (ProfileConnectionViewState) obj;
        // this.label, this.count and this.onClick must be non-null here, or equals throws
        // NullPointerException.
        return this.label.equals(profileConnectionViewState.label) && this.count.equals(profileConnectionViewState.count) && this.onClick.equals(profileConnectionViewState.onClick);
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so equal states hash alike.
        return this.onClick.hashCode() + HashCombiner.combine(this.count, this.label.hashCode() * 31, 31);
    }

    public final String toString() {
        return "ProfileConnectionViewState(label=" + this.label + ", count=" + this.count + ", onClick=" + this.onClick + ")";
    }
}
