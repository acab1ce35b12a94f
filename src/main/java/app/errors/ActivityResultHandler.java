package app.errors;

import privacy.ConsentRequest;

import telmeto.activity.MainActivity;

import ads.inline.UiUtils;

import app.settings7.ConfigValueReader;

import consent.CompletionListener;
import consent.ConsentError;

import java.util.Objects;

public final class ActivityResultHandler implements CompletionListener {
    public final int mode;

    public ActivityResultHandler() {
        this.mode = 1;
    }

    @Override
    public final void onComplete(ConsentError error) {
        switch (this.mode) {
            case 0:
                // Each conversion is guarded because a null error means no failure to report.
                if (error != null) {
                    UiUtils.toStatusResult(error).toString();
                }
                PrivacyMessagingSetup.LOG.getClass();
                if (error != null) {
                    UiUtils.toStatusResult(error);
                }
                ConfigValueReader mainLogger = MainActivity.LOGGER;
                return;
            default:
                // A null error is allowed here and becomes the text "null" instead of being
                // converted.
                Objects.toString(error != null ? UiUtils.toStatusResult(error) : null);
                PrivacyMessagingSetup.LOG.getClass();
                return;
        }
    }

    public ActivityResultHandler(ConsentRequest request) {
        this.mode = 0;
    }
}
