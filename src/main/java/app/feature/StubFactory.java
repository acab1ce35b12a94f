/*
 * One class implements several callback interfaces with fixed behaviour. As a subtitle factory it
 * supports no format and throws if asked for a parser. As an error handler it rethrows the failure
 * it gets. Only create() depends on the kind, choosing which measurement factory method supplies
 * the new object.
 */
package app.feature;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpn;

import subtitle.SubtitleFactory;

import failure.ErrorHandler;
import failure.Failure;

import amount.AmountProvider;

import parser.SubtitleParser;
import parser.Typed;

import media.Format;

import creator.Creator;

public final class StubFactory implements SubtitleFactory, ErrorHandler, AmountProvider, Typed, Creator {
    /**
     * Used only by create(); every other method gives the same answer whatever the kind.
     */
    public final int kind;

    public StubFactory(int i) {
        this.kind = i;
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final SubtitleParser createParser(Format format) {
        // Matches supportsFormat returning false. Callers that ask for a parser without checking
        // first get this exception.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public final Object handle(Failure failure) {
        // Never returns normally. The failure is thrown as is, and the RuntimeException return
        // type only lets the throw statement compile.
        throw sneakyThrow(failure);
    }

    @Override
    public final boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public final Object create() {
        // Kinds 7 to 12 each map to one factory call; every other kind, including 0, falls to the
        // default.
        switch (this.kind) {
            case 7:
                return zzpn.zzj();
            case 8:
                return zznr.zzb();
            case 9:
                return zznm.zzc();
            case 10:
                return zzng.zzw();
            case 11:
                return zzng.zzba();
            case 12:
                return zzoe.zzb();
            default:
                return zzow.zzb();
        }
    }

    // Rethrows the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so the original throwable is thrown
        // unchanged even when it is a checked exception.
        throw (T) thrown;
    }
}
