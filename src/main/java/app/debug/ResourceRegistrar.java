/*
 * Asks the owner's notifier for a permission. Kind 0 requests NotificationPermission and any other
 * kind requests StoragePermission, each with two suspend lambdas from this package as the second
 * and third arguments. Those lambdas only rethrow a failed result and return Unit, so nothing
 * further happens here once the request resolves.
 */
package app.debug;

import app.permission.AndroidPermissionManager;
import app.permission.Notifier;
import app.permission.NotificationPermission;
import app.permission.StoragePermission;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResourceRegistrar implements Function0 {
    public final int kind;

    public final SettingsItemFactory owner;

    public ResourceRegistrar(SettingsItemFactory owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Notifier notifier = owner.notifier;
                NotificationPermission permission = NotificationPermission.INSTANCE;
                SuspendStub onGranted = new SuspendStub(1, null);
                SuspendStubSecond onDenied = new SuspendStubSecond(1, null);

                ((AndroidPermissionManager) notifier).requestPermission(permission, onGranted, onDenied);

                return Unit.INSTANCE;
            }
            default: {
                Notifier notifier = owner.notifier;
                StoragePermission permission = StoragePermission.INSTANCE;
                FlushSuspend onGranted = new FlushSuspend(1, null);
                ClearSuspend onDenied = new ClearSuspend(1, null);

                ((AndroidPermissionManager) notifier).requestPermission(permission, onGranted, onDenied);

                return Unit.INSTANCE;
            }
        }
    }
}
