package app.debug;

import kotlin.jvm.functions.Function0;

import app.feed.render.DismissAction;
import app.feed.render.EventDispatch;
import app.resolution.Network2;
import app.ui.screen.ScreenComposables;
import app.ui.state.DialogState;
import app.ui.state.TextJoiner;

import kotlin.Unit;

/**
 * Opens a yes/no confirmation dialog. Kind 0 shows the delete account confirmation, and every
 * other kind shows the sign out confirmation.
 */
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
                DialogState dialogs = owner.dialogState;
                // All texts are looked up by key through the owner's resources. Renaming a key
                // here breaks the lookup.
                Network2 strings = owner.resources;

                String title = strings.getString("deleteAccountConfirmDialogTitle");

                String firstMessage = strings.getString("deleteAccountConfirmDialogMessage1");

                String secondMessage = strings.getString("deleteAccountConfirmDialogMessage2");

                // The two message parts are separated by a blank line.
                String message = TextJoiner.join(firstMessage, "\n\n", secondMessage);

                String confirm = strings.getString("yes");

                // The same DismissAction instance is passed for both dialogs, together with the
                // style given at construction.
                DismissAction dismiss = DismissAction.INSTANCE;

                String cancel = strings.getString("no");

                // The labels must keep the order title, message, confirm, cancel, because the
                // builder takes them positionally.
                dialogs.show(
                        ScreenComposables.buildDialogWithLabels(
                                dialogStyle, dismiss, title, message, confirm, cancel));

                return Unit.INSTANCE;
            }
            default: {
                DialogState dialogs = owner.dialogState;
                Network2 strings = owner.resources;

                // The sign out dialog uses a single message, with no blank-line join.
                String title = strings.getString("signOutTitle");

                String message = strings.getString("signOutMessage");

                String confirm = strings.getString("yes");

                DismissAction dismiss = DismissAction.INSTANCE;

                String cancel = strings.getString("no");

                dialogs.show(
                        ScreenComposables.buildDialogWithLabels(
                                dialogStyle, dismiss, title, message, confirm, cancel));

                return Unit.INSTANCE;
            }
        }
    }
}
