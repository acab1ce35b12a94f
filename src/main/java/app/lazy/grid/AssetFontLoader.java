/*
 * Loader whose fields are filled by one of two setups. The first setup keeps an executor, a
 * FileCallback, an asset name and a File, and picks a FontSignatures table by SDK level. The
 * second setup builds int states and a TimingSpec from parallel index and offset arrays. Because
 * the Object-typed fields hold different things depending on the constructor used, openAssetStream
 * and postEvent depend on the first constructor's values.
 */
package app.lazy.grid;

import app.scroll.TimingSpec;

import android.content.res.AssetManager;
import android.os.Build;

import com.google.firebase.firestore.remote.c_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import callbacks.Function;

import fonts.FileCallback;
import fonts.FontSignatures;

import runtime.RecompositionUtils;

public final class AssetFontLoader {
    public final Object file;

    public Object callback;

    public final Object executor;

    public final Object path;
    public Object extra;
    public boolean loaded;
    public Object data;
    public Object timing;

    public AssetFontLoader(AssetManager assetManager, Executor executor, FileCallback fileCallback, String name, File file) {
        byte[] signature;
        this.loaded = false;
        this.executor = executor;
        this.callback = fileCallback;
        this.file = name;
        this.path = file;
        // SDK 31 and above uses API_31, 26 uses API_26, 27 uses API_27, and 28 to 30 share API_28.
        // Any level below 26 gets null.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            signature = FontSignatures.API_31;
        } else {
            switch (sdkInt) {
                case 26:
                    signature = FontSignatures.API_26;
                    break;
                case 27:
                    signature = FontSignatures.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    signature = FontSignatures.API_28;
                    break;
                default:
                    signature = null;
                    break;
            }
        }
        this.data = signature;
    }

    public AssetFontLoader(int[] indices, int[] offsets, Function function) {
        this.executor = function;
        this.callback = indices;
        // path holds an int state of the smallest index, or 0 when any index is 0 or less, or when
        // the array is empty.
        this.path = RecompositionUtils.intStateOf(minPositive(indices));
        this.data = offsets;
        // file holds an int state of the smallest offset among the entries whose index equals that
        // minimum.
        this.file = RecompositionUtils.intStateOf(valueAtMin(indices, offsets));
        Integer minIndex;
        // This scan keeps non-positive values, unlike minPositive: for indices {3, -1, 5} it
        // yields -1, whereas minPositive yields 0.
        if (indices.length == 0) {
            minIndex = null;
        } else {
            int min = indices[0];
            int lastIndex = indices.length - 1;
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    int value = indices[index];
                    if (min > value) {
                        min = value;
                    }
                    if (index == lastIndex) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            minIndex = min;
        }
        // An empty index array falls back to 0 as the first TimingSpec argument.
        this.timing = new TimingSpec(minIndex != null ? minIndex.intValue() : 0, 90, 200);
    }

    /**
     * Returns 0 as soon as any value is 0 or negative, and also for an empty array; otherwise it
     * returns the smallest value. For example, {4, 2, 7} gives 2 and {4, 0, 7} gives 0.
     */
    public static int minPositive(int[] values) {
        int min = Integer.MAX_VALUE;
        for (int value : values) {
            if (value <= 0) {
                return 0;
            }
            if (min > value) {
                min = value;
            }
        }
        return min != Integer.MAX_VALUE ? min : 0;
    }

    /**
     * The loop runs over the length of offsets, so indices must be at least that long. For indices
     * {4, 2, 2} and offsets {10, 30, 20}, the minimum index is 2, which matches positions 1 and 2,
     * so the result is 20. When no position matches, the result is 0.
     */
    public static int valueAtMin(int[] indices, int[] offsets) {
        int minIndex = minPositive(indices);
        int length = offsets.length;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < length; i++) {
            if (indices[i] == minIndex) {
                min = Math.min(min, offsets[i]);
            }
        }
        return min != Integer.MAX_VALUE ? min : 0;
    }

    /**
     * Returns null on any FileNotFoundException, and calls onCompressed first when the message
     * mentions "compressed". Other IOExceptions propagate to the caller.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String name) throws IOException {
        try {
            return assetManager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((FileCallback) this.callback).onCompressed();
            }
            return null;
        }
    }

    /**
     * Wraps this loader, the code and the payload in a c_2 runnable and runs it on the Executor
     * from the first constructor.
     */
    public void postEvent(int code, Serializable serializable) {
        c_2 runnable = new c_2(this, code, 4, serializable);
        ((Executor) this.executor).execute(runnable);
    }
}
