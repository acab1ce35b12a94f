/*
 * Serves several config roles from one class, with kind choosing what provide returns. get
 * assembles a PriorityConfig that maps each PriorityLevel to a PriorityPolicy, and refuses to
 * return one that leaves a level out. The listener, loader and reset hooks either do nothing or
 * return fixed values. isNotClassFile is a static path test that does not depend on any instance.
 */
package config;

import app.usersync.MeasurementSource;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zzpz;
import lifecycle.Resettable;
import listeners.ConfigValueListener;
import loaders.ConfigLoader;
import observers.ConfigObserver;
import paths.ClassLocator;
import paths.PathString;
import pathsupport.PathCatalog;
import pathsupport.PathConstants;
import priority.PriorityLevel;
import records.ConfigRecord;
import records.ConfigResult;
import records.MaxTimeout;
import scheduling.PriorityConfig;
import scheduling.PriorityFlag;
import scheduling.PriorityPolicy;
import sources.ConfigValueSource;
import strings.StringsKt;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PriorityConfigFactory implements ConfigValueSource, ConfigValueListener, ConfigLoader, Resettable, ConfigObserver {
    /**
     * Read only by provide. Values 7 to 11 select specific sources, and any other value falls to
     * the default branch.
     */
    public final int kind;

    public PriorityConfigFactory(int i) {
        this.kind = i;
    }

    // True unless the last path segment ends with ".class" (case-insensitive).
    public static final boolean isNotClassFile(ClassLocator classLocator) {
        ClassLocator basePath = PathConstants.basePath;
        PathString separator = PathCatalog.separator;
        PathString name = classLocator.path;
        int index = PathString.lastIndexOf(name, separator);
        // Falls back to the alternate separator only when the primary one is absent.
        if (index == -1) {
            index = PathString.lastIndexOf(name, PathCatalog.altSeparator);
        }
        if (index != -1) {
            name = PathString.substring$default(name, index + 1, 0, 2);
        } else if (classLocator.rootPrefix() != null && name.size() == 2) {
            name = PathString.EMPTY;
        }
        // The suffix test ignores case: "lib/Foo.CLASS" gives false and "lib/Foo.java" gives true.
        return !StringsKt.endsWith(name.asString(), ".class", true);
    }

    @Override
    public void report(int i, Serializable serializable) {
    }

    @Override
    public long elapsed(ConfigRecord configRecord) {
        return -1L;
    }

    @Override
    public ConfigResult listen() {
        // -9223372036854775807 equals Long.MIN_VALUE + 1.
        return new MaxTimeout(-9223372036854775807L);
    }

    @Override
    public void close() {
    }

    @Override
    public void reset(long j) {
    }

    @Override
    public Object get() {
        MeasurementSource policyConverter = new MeasurementSource(6);
        HashMap configMap = new HashMap<>();
        PriorityLevel level = PriorityLevel.DEFAULT;
        Set set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        // Three policies are registered. DEFAULT gets 30000 and 86400000 with no flags. HIGHEST
        // gets 1000 and 86400000. VERY_LOW gets 86400000 for both and the DEVICE_IDLE flag.
        // 86400000 is 24·60·60·1000.
        PriorityPolicy policy = new PriorityPolicy(30000L, 86400000L, set);
        configMap.put(level, policy);
        PriorityLevel level2 = PriorityLevel.HIGHEST;
        Set set2 = Collections.emptySet();
        if (set2 == null) {
            throw new NullPointerException("Null flags");
        }
        configMap.put(level2, new PriorityPolicy(1000L, 86400000L, set2));
        PriorityLevel level3 = PriorityLevel.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        PriorityFlag[] flags = {PriorityFlag.DEVICE_IDLE};
        Set set3 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (set3 == null) {
            throw new NullPointerException("Null flags");
        }
        PriorityPolicy policy3;
        configMap.put(level3, policy3 = new PriorityPolicy(86400000L, 86400000L, set3));
        // Every level needs a policy; if PriorityLevel had a fourth constant, 3 < 4 would make
        // this throw.
        if (configMap.keySet().size() < PriorityLevel.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new PriorityConfig(policyConverter, configMap);
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 7:
                // Only kind 7 narrows its value to int before it is boxed.
                return (int) zzng.zzae();
            case 8:
                return zzna.zza();
            case 9:
                return zzng.zze();
            case 10:
                return zznm.zze();
            case 11:
                return zzng.zzf();
            default:
                return zzpz.zzb();
        }
    }
}
