package app.providers;

import android.app.KeyguardManager;
import android.content.Context;

import app.context3.ContextHolder;

import kotlin.jvm.functions.Function0;

/**
 * A value read off a {@link ContextHolder}'s context. Kind 1, the only kind created (the holder's
 * lazy helper), is the keyguard manager, as kind 1 of app.startup.DeferredTask reads it from a
 * context holder.
 */
public final class ContextValueProvider implements Function0<Object> {

    public final ContextHolder holder;

    public final int kind;

    public ContextValueProvider(ContextHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (KeyguardManager) holder.context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
