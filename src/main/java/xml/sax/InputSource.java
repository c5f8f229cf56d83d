package xml.sax;

import java.io.InputStream;
import java.io.Reader;

/**
 * One constructor sets the byte stream, the other the character stream.
 */
public final class InputSource {
    public InputStream byteStream;
    public Reader characterStream;
    public String systemId;

    public InputSource(InputStream inputStream) {
        this.byteStream = inputStream;
    }

    public InputSource(Reader reader) {
        this.characterStream = reader;
    }
}
