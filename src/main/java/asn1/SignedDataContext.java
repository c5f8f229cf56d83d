package asn1;

import asn1.b0_2;
import asn1.d0_2;
import asn1.e;
import asn1.u_2;
import asn1.v_2;

/**
 * Keeps the source info alongside the base fields; which recipient identifier is built depends on
 * whether the info's identifier is tagged.
 */
public final class SignedDataContext extends d0_2 {
    public final yc.n_2 source;

    public SignedDataContext(yc.n_2 info, vd.a_2 algorithmId, d.a_2 content) {
        super(info.p, algorithmId, content);
        this.source = info;
        boolean tagged = info.i.a instanceof uc.i0_2;
        uc.t_2 primitive = info.i.n();
        if (tagged) {
            this.a = new v_2(null, null, uc.w_2.C(primitive).a);
        } else {
            yc.i_2 issuerSerial = yc.i_2.n(primitive);
            this.a = new v_2(issuerSerial.a, issuerSerial.i.D(), null);
        }
    }

    /**
     * Only works with u_2 recipients; any other b0_2 fails the cast.
     */
    @Override
    public final v8.a_2 b(b0_2 recipient) throws e {
        return ((u_2) recipient).a(this.b, this.c, this.source.q.a);
    }
}
