/*
 * Shows one of two yes/no confirmation alerts through the owner's dialogState, with text looked up
 * by key in the owner's resources. Kind 0 builds the delete-account alert, and any other kind
 * builds the sign-out alert. Both pass dialogStyle and NoAction.INSTANCE to Dialogs.confirmation
 * in the same argument order, so only the title and message differ.
 */
package app.debug;

import kotlin.jvm.functions.Function0;

import actions.NoAction;
import app.feed.render.EventDispatch;
import app.resolution.Network2;
import app.ui.state.StringFormatter;
import app.ui.state.Toaster;
import dialogs.Dialogs;

import kotlin.Unit;

public final class ConfirmDialogAction implements Function0 {
    public final int kind;

    public final SettingsItemFactory owner;

    public final EventDispatch dialogStyle;

    public ConfirmDialogAction(SettingsItemFactory owner, EventDispatch dialogStyle, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialogStyle = dialogStyle;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Toaster dialogs = owner.dialogState;
                Network2 strings = owner.resources;

                String title = strings.getString("deleteAccountConfirmDialogTitle");

                String firstMessage = strings.getString("deleteAccountConfirmDialogMessage1");

                String secondMessage = strings.getString("deleteAccountConfirmDialogMessage2");

                // The two message parts are joined with "\n\n", which leaves one blank line
                // between them in the alert text.
                String message = StringFormatter.concat(firstMessage, "\n\n", secondMessage);

                String confirm = strings.getString("yes");

                // NoAction.INSTANCE goes in the second slot of Dialogs.confirmation, ahead of the
                // strings; if that argument changes, change both branches together.
                NoAction dismiss = NoAction.INSTANCE;

                String cancel = strings.getString("no");

                dialogs.showAlert(
                        Dialogs.confirmation(
                                dialogStyle, dismiss, title, message, confirm, cancel));

                return Unit.INSTANCE;
            }
            // Every kind other than 0, negative values included, lands here.
            default: {
                Toaster dialogs = owner.dialogState;
                Network2 strings = owner.resources;

                String title = strings.getString("signOutTitle");

                String message = strings.getString("signOutMessage");

                String confirm = strings.getString("yes");

                NoAction dismiss = NoAction.INSTANCE;

                String cancel = strings.getString("no");

                dialogs.showAlert(
                        Dialogs.confirmation(
                                dialogStyle, dismiss, title, message, confirm, cancel));

                return Unit.INSTANCE;
            }
        }
    }
}
