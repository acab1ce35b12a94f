/*
 * Serves as an open-helper factory, a flag supplier and a value source, with one instance for each
 * integer kind. create ignores the kind and always builds a FrameworkOpenHelper from the config.
 * get uses the kind to pick one static lookup.
 */
package ads;

import coroutines.ContextKey;

import database.OpenHelperCallback;

import flags.FlagSupplier;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;

import sqliteframework.FrameworkOpenHelper;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpu;

import suppliers.ValueSource;

public final class ServiceFactory implements ContextKey, OpenHelperFactory, FlagSupplier, ValueSource {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override // sqlite.OpenHelperFactory
    public OpenHelper create(OpenHelperConfig config) {
        // The config's context, name and callback are cast, so a config holding other types throws
        // ClassCastException here. The two boolean settings pass through unchanged.
        return new FrameworkOpenHelper((Context) config.context, (String) config.name, (OpenHelperCallback) config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override // flags.FlagSupplier
    public Object get() {
        // Kinds 8, 10 and 11 narrow the looked-up number to int before boxing. Any kind other than
        // 7 to 12 falls to the default branch.
        switch (this.kind) {
            case 7:
                return zzpn.zze();
            case 8:
                return (int) zzng.zzai();
            case 9:
                return zzng.zzab();
            case 10:
                return (int) zzng.zzh();
            case 11:
                return (int) zzng.zzq();
            case 12:
                return zzpi.zza();
            default:
                return zzpu.zzf();
        }
    }
}
