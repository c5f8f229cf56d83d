package crypto.params;

import crypto.BaseKeyParameters;
import util.ByteArrayUtils;

public final class LargeKeyParameters extends BaseKeyParameters {
    public final int securityCategory;
    public final byte[] keyBytes;

    public LargeKeyParameters(int securityCategory, byte[] keyBytes) {
        // required encoded key length depends on the security category
        int expectedLength;
        // Only categories 5 and 6 are accepted; any other value throws before the key length is
        // checked.
        switch (securityCategory) {
            case 5:
                expectedLength = 14880;
                break;
            case 6:
                expectedLength = 38432;
                break;
            default:
                throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
        // Only an exact length passes; shorter or longer arrays are rejected, and null throws
        // NullPointerException.
        if (keyBytes.length != expectedLength) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.securityCategory = securityCategory;
        this.keyBytes = ByteArrayUtils.cloneArray(keyBytes);
    }
}
