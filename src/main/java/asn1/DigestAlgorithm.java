package asn1;

import asn1.b0_2;

import uc.n1_2;

public interface DigestAlgorithm extends b0_2 {

    /**
     * Fixed digest algorithm identifiers that all share the same parameter value.
     */
    final class DigestAlgorithmId {
        public static final DigestAlgorithmId SHA1;
        public static final DigestAlgorithmId SHA224;
        public static final DigestAlgorithmId SHA256;
        public static final DigestAlgorithmId SHA384;
        public static final DigestAlgorithmId SHA512;
        public final vd.a_2 algorithm;

        static {
            // The parameter is assigned inside the SHA1 line and reused below, so SHA1 must stay
            // first.
            n1_2 nullParameters;
            SHA1 = new DigestAlgorithmId(new vd.a_2(od.b_2.j0, nullParameters = n1_2.i));
            SHA224 = new DigestAlgorithmId(new vd.a_2(od.b_2.k0, nullParameters));
            SHA256 = new DigestAlgorithmId(new vd.a_2(od.b_2.l0, nullParameters));
            SHA384 = new DigestAlgorithmId(new vd.a_2(od.b_2.m0, nullParameters));
            SHA512 = new DigestAlgorithmId(new vd.a_2(od.b_2.n0, nullParameters));
        }

        public DigestAlgorithmId(vd.a_2 algorithm) {
            this.algorithm = algorithm;
        }
    }

    v8.a_2 getAlgorithmId();

    byte[] getEncoded();

    int getDigestSize();
}
