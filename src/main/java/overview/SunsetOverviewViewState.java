/*
 * Immutable feed view state holding title text, message text and a click action, compared by value
 * over all three fields. viewId always returns null. equals, hashCode and toString read the fields
 * directly, so each field must be non-null.
 */
package overview;

import app.fontsize.TextDescriber;

import app.feed.render.ClickAction;
import app.feed.render.ViewState;
import app.feed.render.ViewId;

public final class SunsetOverviewViewState implements ViewState {
	public final TextDescriber message;
	public final TextDescriber title;
	public final ClickAction onClick;

	public SunsetOverviewViewState(TextDescriber title, TextDescriber message, ClickAction onClick) {
		this.title = title;
		this.message = message;
		this.onClick = onClick;
	}

	@Override
	public final ViewId viewId() {
		return null;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SunsetOverviewViewState)) {
			return false;
		} else {
			// Fields are compared in the order title, message, onClick, and the first mismatch
			// returns false. A null field on this side throws NullPointerException.
			SunsetOverviewViewState otherState = (SunsetOverviewViewState) other;
			TextDescriber otherTitle = otherState.title;
			if (!this.title.equals(otherTitle)) {
				return false;
			} else {
				TextDescriber otherMessage = otherState.message;
				if (!this.message.equals(otherMessage)) {
					return false;
				} else {
					ClickAction otherOnClick = otherState.onClick;
					if (!this.onClick.equals(otherOnClick)) {
						return false;
					} else {
						return true;
					}
				}
			}
		}
	}

	@Override
	public final int hashCode() {
		TextDescriber title = this.title;
		int hash = title.hashCode();
		// Standard 31-multiplier chaining: title first, then message mixed in through
		// HashCombiner.combine.
		hash = hash * 31;
		TextDescriber message = this.message;
		int messageHash = hashing.HashCombiner.combine(message, hash, 31);
		ClickAction onClick = this.onClick;
		// The click part is the hash of the ClickAction's inner onClick field, not
		// ClickAction.hashCode. It is added to the combined title and message hash.
		int onClickHash = onClick.onClick.hashCode();
		return messageHash + onClickHash;
	}

	@Override
	public final String toString() {
		TextDescriber title = this.title;
		TextDescriber message = this.message;
		ClickAction onClick = this.onClick;
		return "SunsetOverviewViewState(title=" + title + ", message=" + message + ", onClick=" + onClick + ")";
	}
}
