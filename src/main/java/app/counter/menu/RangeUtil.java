package app.counter.menu;

import com.google.android.gms.internal.measurement.wb_2;
import com.google.android.gms.internal.measurement.xb_2;

import java.util.LinkedHashMap;
import java.util.List;

import l3.b2_2;
import l3.z1_2;

import r6.n_2;

/**
 * Shared instance implementing several small interfaces, plus a static clamp helper.
 */
public class RangeUtil implements na.b_2, xa.e, z1_2, n_2 {
    public static final RangeUtil INSTANCE = new RangeUtil();

    /**
     * Example: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0; min equal to max is allowed and
     * returns min.
     */
    public static final long coerceInRange(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    @Override
    public Object a() {
        List list = b2_2.a;
        return ((xb_2) wb_2.i.a.a()).b();
    }

    /**
     * A new insertion-ordered map on every call.
     */
    @Override
    public Object c() {
        return new LinkedHashMap();
    }
}
