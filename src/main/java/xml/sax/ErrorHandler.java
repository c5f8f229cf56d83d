package xml.sax;

/**
 * Error and fatalError may rethrow to stop parsing; warning cannot.
 */
public interface ErrorHandler {
    void error(SAXParseException exception) throws SAXParseException;

    void fatalError(SAXParseException exception) throws SAXParseException;

    void warning(SAXParseException exception);
}
