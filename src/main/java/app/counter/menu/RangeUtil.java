/*
 * Clamps a long into an inclusive range and rejects a range whose minimum exceeds its maximum.
 */
package app.counter.menu;

/**
 * A static clamp helper.
 */
public class RangeUtil {
    public static final RangeUtil INSTANCE = new RangeUtil();

    public static final long coerceInRange(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        // For example, (15, 0, 10) gives 10, (-3, 0, 10) gives 0, and (5, 0, 10) gives 5.
        return value < min ? min : value > max ? max : value;
    }
}
