package xml.sax;

/**
 * Set the handlers before calling parse so events reach them.
 */
public interface XMLReader {
    void parse(InputSource inputSource);

    void setContentHandler(ContentHandler contentHandler);

    void setErrorHandler(ErrorHandler errorHandler);
}
