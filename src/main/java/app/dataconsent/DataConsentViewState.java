/*
 * Immutable state of the data-consent screen: title, settings list, continue button and footer. It
 * has value equality and hashing over all four fields and a readable toString.
 */
package app.dataconsent;

import app.fontsize.TextDescriber;

import app.feed.render.ViewId;

import app.ui.compose.ButtonModel;
import app.ui.compose.FooterModel;

import java.util.List;

import widget.state.UiState;


public final class DataConsentViewState implements UiState {

    public final ButtonModel continueButton;
    public final FooterModel footer;
    public final List settings;
    public final TextDescriber title;


    public DataConsentViewState(TextDescriber viewModel, List bindItem,
                                ButtonModel value, FooterModel list) {
        this.title = viewModel;
        this.settings = bindItem;
        this.continueButton = value;
        this.footer = list;
    }

    @Override
    public final ViewId viewId() {
        // Returns null, so this state carries no view id.
        return null;
    }

    @Override
    public final boolean equals(Object p1) {
        boolean item;
        // Fields are compared in declaration order and the chain stops at the first difference.
        // All four must be non-null, since each is dereferenced without a check.
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof DataConsentViewState)) {
            return false;
        }
        TextDescriber title = this.title;
        DataConsentViewState dataConsentViewState = (DataConsentViewState) p1;
        if (!title.equals(dataConsentViewState.title)) {
            item = false;
        } else if (!this.settings.equals(dataConsentViewState.settings)) {
            item = false;
        } else if (!this.continueButton.equals(dataConsentViewState.continueButton)) {
            item = false;
        } else if (this.footer.equals(dataConsentViewState.footer)) {
            item = true;
        } else {
            item = false;
        }
        return item;
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode();
        // The title hash is scaled by 31 before the settings list's hash is added.
        int collectionItems = (result * 31 + this.settings.hashCode()) * 31;
        int primaryState = this.continueButton.hashCode();
        int dialogMessage = (collectionItems + primaryState) * 31;
        // With field hashes t, s, c and f the result is ((t*31+s)*31+c)*31+f. If all four hashes
        // are 1 this gives (32*31+1)*31+1 = 30784; larger values wrap around as int.
        return dialogMessage + this.footer.hashCode();
    }

    @Override
    public final String toString() {
        return "DataConsentViewState(title=" + this.title + ", settings=" + this.settings + ", continueButton=" + this.continueButton + ", footer=" + this.footer + ")";
    }
}
