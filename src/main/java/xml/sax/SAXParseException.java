package xml.sax;

/**
 * Carries where in the input the error was found.
 */
public final class SAXParseException extends SAXException {
    public int columnNumber;
    public int lineNumber;
    public String publicId;
    public String systemId;

    public SAXParseException(String message, dg.b_2 position) {
        super(message);
        // Position maps a to systemId, b to publicId, c to line and d to column.
        String systemId = position.a;
        setLocation(position.c, position.d, systemId, position.b);
    }

    /**
     * Argument order differs from the long constructor: line and column come first here.
     */
    public final void setLocation(int lineNumber, int columnNumber, String systemId, String publicId) {
        this.systemId = systemId;
        this.publicId = publicId;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    public SAXParseException(String message, dg.b_2 position, Exception exc) {
        super(message, exc);
        String systemId = position.a;
        setLocation(position.c, position.d, systemId, position.b);
    }

    public SAXParseException(String message, String systemId, String publicId, int lineNumber, int columnNumber, Exception exc) {
        super(message, exc);
        setLocation(lineNumber, columnNumber, systemId, publicId);
    }
}
