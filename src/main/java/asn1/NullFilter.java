package asn1;

import asn1.a0_2;
import asn1.c0_2;

/**
 * Stateless filter: every instance is equal and matches only a0_2 items.
 */
public final class NullFilter extends c0_2 {
    @Override
    public final Object clone() {
        return new NullFilter();
    }

    @Override
    public final boolean r(xd.c_2 item) {
        return (Object) item instanceof a0_2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NullFilter;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances alike.
        return 3;
    }
}
