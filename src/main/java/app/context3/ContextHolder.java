package app.context3;

import android.content.Context;

import app.providers.ContextValueProvider;

import ki.D_2;

import xh.q_2;

/**
 * 应用上下文持有类
 * 用于存储Android Context
 */
public final class ContextHolder {

    /**
     * The Android context this holder was built with; the helper reads from it through the
     * provider.
     */
    public final Context context;

    public final q_2 helper;

    public ContextHolder(Context context) {
        this.context = context;

        // 延迟初始化助手类
        this.helper = D_2.o(new ContextValueProvider(this, 1));
    }
}
