package crypto.keypair;

import keyholders.AbstractKeyHolder;

/**
 * Final and empty, so every member comes from AbstractKeyHolder.
 */
public final class KeyHolderBase extends AbstractKeyHolder {
}
