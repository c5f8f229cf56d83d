package xml.sax;

/**
 * Optionally wraps another exception, which can supply the message and description.
 */
public class SAXException extends Exception {
    public final Exception exception;

    public SAXException() {
        this.exception = null;
    }

    public SAXException(Exception exception) {
        this.exception = exception;
    }

    public SAXException(String message, Exception exception) {
        super(message);
        this.exception = exception;
    }

    @Override
    public final String getMessage() {
        // The own message wins; the wrapped one is used only when none was given.
        String message = super.getMessage();
        return (message != null || this.exception == null) ? message : this.exception.getMessage();
    }

    @Override
    public final String toString() {
        // The wrapped exception's description wins even when an own message exists.
        Exception exc = this.exception;
        return exc != null ? exc.toString() : super.toString();
    }

    public SAXException(String message) {
        super(message);
        this.exception = null;
    }
}
