/*
 * Tracks power-save mode. The constructor reads the current mode from PowerManager, seeds a
 * MutableStateFlow with it, and registers a StateReceiver for the mode-change broadcast.
 */
package app.powersave;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.receivers.StateReceiver;
import app.di.SystemServiceProvider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * 省电模式监听器
 * 用于监听设备进入或退出省电模式的状态变化
 */
public final class PowerSaveMonitor {

    public final Lazy powerManagerLazy;

    /**
     * Set once in the constructor from isPowerSaveMode; the same reading seeds powerSaveFlow.
     */
    public boolean powerSaveMode;

    public final MutableStateFlow powerSaveFlow;

    /**
     * Forces the PowerManager lazy immediately, so the mode must be read before the flow is
     * created, since it is the flow's initial value.
     */
    public PowerSaveMonitor(Context context) {

        // 延迟获取PowerManager
        this.powerManagerLazy = LazyKt.lazy(new SystemServiceProvider(context, 6));

        // 初始化省电模式状态
        this.powerSaveMode = ((PowerManager) powerManagerLazy.getValue()).isPowerSaveMode();

        // 创建状态流
        this.powerSaveFlow = StateFlowKt.MutableStateFlow(powerSaveMode);

        // 注册广播接收器，监听省电模式变化
        context.registerReceiver(new StateReceiver(this, 3), new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
    }
}
