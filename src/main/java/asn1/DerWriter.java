package asn1;

import asn1.j_2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes only the DER contents of one encodable, or each element whole when it is a d0_2.
 */
public final class DerWriter implements j_2 {
    public final uc.g_2 encodable;

    public DerWriter(uc.g_2 encodable) {
        this.encodable = encodable;
    }

    @Override
    public final void a(OutputStream outputStream) throws IOException {
        if (!(this.encodable instanceof uc.d0_2)) {
            byte[] encoded = this.encodable.d().m("DER");
            // skip the identifier and the length bytes, only the contents are written
            int index = 1;
            while ((encoded[index] & 255) > 127) {
                index++;
            }
            int start = index + 1;
            outputStream.write(encoded, start, encoded.length - start);
            return;
        }
        for (uc.g_2 element : (Iterable<uc.g_2>) uc.d0_2.G(this.encodable)) {
            outputStream.write(element.d().m("DER"));
        }
    }
}
