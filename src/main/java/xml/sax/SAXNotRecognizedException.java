package xml.sax;

public final class SAXNotRecognizedException extends SAXException {
    public SAXNotRecognizedException(String message) {
        super(message);
    }
}
