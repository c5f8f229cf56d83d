package crypto.keypair;

import keymodel.KeyMaterial;
import keymodel.KeySource;

/**
 * A key source that exposes both halves of a key pair.
 */
public interface KeyPairSource extends KeySource {

     KeyMaterial getPublicKey();

     KeyMaterial getPrivateKey();
}
