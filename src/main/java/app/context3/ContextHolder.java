/*
 * Keeps an Android Context together with a lazy helper that ContextValueProvider of kind 1 builds
 * from this holder once it is first read.
 */
package app.context3;

import android.content.Context;

import app.providers.ContextValueProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * 应用上下文持有类
 * 用于存储Android Context
 */
public final class ContextHolder {

    public final Context context;

    public final Lazy helper;

    public ContextHolder(Context context) {
        this.context = context;

        // 延迟初始化助手类
        this.helper = LazyKt.lazy(new ContextValueProvider(this, 1));
    }
}
