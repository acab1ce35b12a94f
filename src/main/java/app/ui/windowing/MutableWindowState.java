/*
 * Keeps system bar state in one flow of SystemBarColors, which starts at SystemBarColors.Default,
 * and answers frame queries from the injected WindowStateSource. Each setter copies the current
 * value with one input replaced and publishes the copy only when it differs from the current
 * value, so repeated identical calls emit nothing new. getWindowState needs the source's frame
 * flow to be a MutableStateFlow holding a non-null frame.
 */
package app.ui.windowing;

import app.settings7.Logger;
import app.theme.ColorText;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableWindowState implements WindowStateHolderApi {
    public final WindowStateSource source;
    public final MutableStateFlow stateFlow;

    public MutableWindowState(WindowStateSource source) {
        this.source = source;
        this.stateFlow = StateFlowKt.MutableStateFlow(SystemBarColors.Default);
    }

    @Override
    public void setStatusBarHeight(long height) {
        MutableStateFlow settingFlow = this.stateFlow;
        // Builds the candidate from the current value; when the height already matches, the check
        // below skips the update.
        SystemBarColors copy = SystemBarColors.copy((SystemBarColors) settingFlow.getValue(), 0L, null, height, 3);
        if (!copy.equals(settingFlow.getValue())) {
            settingFlow.getClass();
            settingFlow.setValue(copy);
            // Only reached after a real change, so unchanged heights never touch the logger.
            Logger settingsTag = WindowManagerDefaults.DEFAULT_TAG;
            ColorText.describeColor(height);
            settingsTag.getClass();
        }
    }

    @Override
    public WindowFrame getWindowState() {
        // Casts to MutableStateFlow, so a source that returns any other StateFlow type throws
        // ClassCastException here.
        Object obj = ((MutableStateFlow) this.source.getFrameState()).getValue();
        // A null frame is rejected with IllegalArgumentException instead of being returned.
        if (obj == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (WindowFrame) obj;
    }

    @Override
    public void setVisible(Boolean isVisible) {
        MutableStateFlow settingFlow = this.stateFlow;
        // Visibility goes in the second argument to copy, and a null isVisible is passed through
        // as is.
        SystemBarColors copy = SystemBarColors.copy((SystemBarColors) settingFlow.getValue(), 0L, isVisible, 0L, 5);
        if (!copy.equals(settingFlow.getValue())) {
            settingFlow.getClass();
            settingFlow.setValue(copy);

            Logger tag = WindowManagerDefaults.DEFAULT_TAG;
            tag.getClass();
        }
    }

    @Override
    public MutableStateFlow getStateFlow() {
        return this.stateFlow;
    }

    @Override
    public void setNavigationBarHeight(long height) {
        MutableStateFlow settingFlow = this.stateFlow;
        // The navigation bar height is passed as the first argument to copy; the status bar setter
        // passes its height as the third.
        SystemBarColors copy = SystemBarColors.copy((SystemBarColors) settingFlow.getValue(), height, null, 0L, 6);
        if (!copy.equals(settingFlow.getValue())) {
            settingFlow.getClass();
            settingFlow.setValue(copy);
            Logger tag = WindowManagerDefaults.DEFAULT_TAG;
            ColorText.describeColor(height);
            tag.getClass();
        }
    }
}
