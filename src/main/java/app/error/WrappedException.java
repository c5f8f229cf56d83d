package app.error;

public final class WrappedException extends Exception {

    public final Throwable cause;

    public WrappedException(String message, final Exception cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Returns this field because the cause is never passed to super.
     */
    @Override public final Throwable getCause() {
        return cause;
    }
}
