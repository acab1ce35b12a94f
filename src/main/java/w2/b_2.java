/*
 * Combines a table-driven interpolation helper d, a clamped factory g and a variant-tagged object
 * for several interfaces. Its interface methods return fixed results or do nothing, except zza,
 * which picks a static lookup by the variant.
 */
package w2;

import Ea.B_2;

import Jj.j_2;

import Lg.t_2;

import com.google.android.gms.common.api.r_2;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzny;

import java.util.Arrays;

import s7.h_2;
import s7.m_2;

import te.z;

import vc.f_2;

public final class b_2 implements a_2, B_2, s_2, m_2, z, f_2 {
    public static b_2 b;
    public final int a;

    public b_2(int variant) {
        a = variant;
    }

    // Looks up the value in the source table and linearly interpolates the matching target value,
    // mirroring the result for negative input and extrapolating past the last entry.
    public static final float d(float value, float[] sourceValues, float[] targetValues) {
        float magnitude = Math.abs(value);
        float sign = Math.signum(value);
        // sourceValues must be sorted ascending and targetValues at least as long. A miss returns
        // -(insertion point)-1, which the lines below turn into upper = insertion point and lower
        // = upper-1.
        int index = Arrays.binarySearch(sourceValues, magnitude);
        float result;
        if (index >= 0) {
            result = sign * targetValues[index];
        } else {
            index++;
            int upper = -index;
            int lower = upper - 1;
            int last = sourceValues.length - 1;
            result = 0.0F;
            // Past the end, the last pair's ratio scales the signed value: with table
            // {1,2,4}->{10,20,40}, a value of 8 gives 40/4*8 = 80. A last source of 0 leaves the
            // result at 0.
            if (lower >= last) {
                float lastSource = sourceValues[sourceValues.length - 1];
                float lastTarget = targetValues[sourceValues.length - 1];
                if (lastSource != 0.0F) {
                    result = lastTarget / lastSource * value;
                }
            } else {
                float upperTarget;
                float upperSource;
                float lowerSource;
                float lowerTarget;
                // Below the first entry the segment starts at (0,0): with the same table, a value
                // of 0.5 gives 10*0.5 = 5.
                if (lower == -1) {
                    upperSource = sourceValues[0];
                    upperTarget = targetValues[0];
                    lowerSource = 0.0F;
                    lowerTarget = 0.0F;
                } else {
                    lowerSource = sourceValues[lower];
                    upperSource = sourceValues[upper];
                    lowerTarget = targetValues[lower];
                    upperTarget = targetValues[upper];
                }
                // Inside the table, -3 falls between 2 and 4 with fraction (3-2)/(4-2) = 0.5,
                // giving -1*(20*0.5+20) = -30. Equal neighbours give fraction 0 and so avoid
                // division by zero.
                result = sign
                        * ((upperTarget - lowerTarget)
                                * Math.max(0.0F, Math.min(1.0F, lowerSource == upperSource ? 0.0F : (magnitude - lowerSource) / (upperSource - lowerSource)))
                                + lowerTarget);
            }
        }
        return result;
    }

    public static t_2 g(int size) {
        // Clamps size to the range 4096 to 1048576: 100 becomes 4096, and 2,000,000 becomes
        // 1048576.
        int clamped = Math.min(1048576, Math.max(4096, size));
        return new t_2(new j_2(), clamped);
    }

    @Override
    public Object a(r_2 result) {
        return null;
    }

    @Override
    public void b(h_2 item, boolean flag) {}

    @Override
    public boolean c(h_2 item) {
        return false;
    }

    @Override
    public void e() {}

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public void shutdown() {}

    @Override
    public void z() {}

    @Override
    public Object zza() {
        // Variants 7 to 11 each pick one static call, with 8 and 10 cast to int and boxed; any
        // other variant, 0 included, returns zzny.zzc().
        switch (a) {
            case 7:
                return zznx.zzb();
            case 8:
                return (int) zzng.zzah();
            case 9:
                return zzng.zzac();
            case 10:
                return (int) zzng.zzl();
            case 11:
                return zzng.zzaz();
            default:
                return zzny.zzc();
        }
    }
}
