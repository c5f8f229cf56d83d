package crypto.params;

import crypto.BaseKeyParameters;
import util.ByteArrayUtils;

public final class SmallKeyParameters extends BaseKeyParameters {

    public final int securityCategory;
    public final byte[] keyBytes;

    public SmallKeyParameters(int securityCategory, byte[] keyBytes) {
        // required encoded key length depends on the security category
        int expectedLength;
        // Only categories 5 and 6 are accepted; any other value throws before the key length is
        // checked.
        switch (securityCategory) {
            case 5:
                expectedLength = 5224;
                break;
            case 6:
                expectedLength = 12392;
                break;
            default:
                throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }

        // The length must match exactly, and a null array throws NullPointerException here.
        if (keyBytes.length != expectedLength) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.securityCategory = securityCategory;
        this.keyBytes = ByteArrayUtils.cloneArray(keyBytes);
    }
}
