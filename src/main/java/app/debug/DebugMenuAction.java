/*
 * Runs one debug menu entry per kind against the owner factory. Kinds 0 and 2 only touch the job
 * queue, kind 1 resets the settings store, and kind 3 builds an image bucket info item. Kind 4
 * builds a toggle for the single reward ad flow, and any other kind builds a toggle for the debug
 * billing flow. Kinds 0 to 2 return Unit; the rest return the item that the factory builds.
 */
package app.debug;

import action.image.bucket.ImageBucketSpec;
import action.image.bucket.StateFlows;

import app.format.FloatFormatter;
import app.ui.state.StringFormatter;
import app.model.DebugActionHandler;
import app.settings3.JobQueue;
import app.settings3.SettingFlowRegistry;
import app.text.LabelFormatter;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class DebugMenuAction implements Function0 {
    public final int kind;

    public final SettingsItemFactory owner;

    public DebugMenuAction(SettingsItemFactory owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Only checks that the job queue is present.
                owner.jobQueue.getClass();

                return Unit.INSTANCE;
            case 1:
                owner.settingsStore.reset();

                return Unit.INSTANCE;
            case 2:
                // Only checks that the job queue is present.
                owner.jobQueue.getClass();

                return Unit.INSTANCE;
            case 3: {
                SettingsItemFactory factory = owner;
                // The main state flow holds an ImageBucketSpec or null. A
                // null bucket or a null label gives a null bucket label.
                ImageBucketSpec bucket =
                        (ImageBucketSpec) factory.stateFlows.mainState.getValue();
                String label;
                String bucketLabel;
                if (bucket != null && (label = bucket.getLabel()) != null) {
                    bucketLabel = LabelFormatter.format(label);
                } else {
                    bucketLabel = null;
                }
                String title = StringFormatter.concat("Image Bucket: ", bucketLabel);
                StateFlows flows = factory.stateFlows;
                String subtitle;
                // The main state is read again here rather than reusing bucket. A null spec gives
                // an empty subtitle, while a spec with a null label still reaches the scale check.
                if (((ImageBucketSpec) flows.mainState.getValue()) != null) {
                    // Both scale flows must hold Numbers, or the cast throws ClassCastException.
                    float widthScale =
                            ((Number)
                                            flows.firstScale
                                                    .getValue())
                                    .floatValue();
                    float heightScale =
                            ((Number)
                                            flows.secondScale
                                                    .getValue())
                                    .floatValue();
                    // The test is exact float equality. Only 1.0 and 1.0 together give the match
                    // text, so 1.0 and 0.5, or 1.0001 and 1.0, give the scale text, with each
                    // value passed to FloatFormatter.format along with 4.
                    if (widthScale != 1.0F || heightScale != 1.0F) {
                        subtitle =
                                "widthScale: "
                                        + FloatFormatter.format(widthScale, 4)
                                        + ", heightScale: "
                                        + FloatFormatter.format(heightScale, 4);
                    } else {
                        subtitle = "Exact bucket match! \ud83d\udc4c";
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    subtitle = "";
                }
                return SettingsItemFactory.createPermissionItem(title, subtitle, null);
            }
            case 4: {
                SettingsItemFactory factory = owner;
                JobQueue jobQueue = factory.jobQueue;
                MutableStateFlow rewardAdFlow = SettingFlowRegistry.singleRewardAdFlow;
                String title = "Force single reward ad";
                String subtitle = "Resets session's ad watch count";
                // The same flow is both the item's state and the handler's target:
                // DebugToggleHandler with kind 0 writes each Boolean it receives into
                // rewardAdFlow.
                DebugToggleHandler toggleHandler =
                        new DebugToggleHandler(rewardAdFlow, 0);
                return factory.stateItem(title, subtitle, rewardAdFlow, toggleHandler);
            }
            default: {
                SettingsItemFactory factory = owner;
                JobQueue jobQueue = factory.jobQueue;
                MutableStateFlow billingFlow = SettingFlowRegistry.debugBillingFlow;
                String title = "Force debug billing manager";
                // Unlike kind 4, the billing item passes a null subtitle and a DebugActionHandler
                // built with 2, rather than a DebugToggleHandler.
                DebugActionHandler actionHandler = new DebugActionHandler(2);
                return factory.stateItem(title, null, billingFlow, actionHandler);
            }
        }
    }
}
