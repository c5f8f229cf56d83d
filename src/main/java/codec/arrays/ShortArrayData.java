package codec.arrays;

import gb.d;

public final class ShortArrayData extends d {
    public final short[] shorts;

    /**
     * Cloned so later changes to the caller's array do not reach this object.
     */
    public ShortArrayData(short[] values) {
        this.shorts = (short[]) values.clone();
    }
}
