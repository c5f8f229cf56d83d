package codec.arrays;

import gb.d;

/**
 * Holds the array returned by sf.a_2.a for the given values.
 */
public final class ByteArrayData extends d {
    public final byte[] bytes;

    public ByteArrayData(byte[] values) {
        this.bytes = sf.a_2.a(values);
    }
}
