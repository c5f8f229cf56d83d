package xml.sax;

import xml.sax.f_2;

/**
 * Receives parse events in document order; startElement is the only callback allowed to throw.
 */
public interface ContentHandler {
    /**
     * The text is chars[start] through chars[start + length - 1].
     */
    void characters(char[] chars, int start, int length);

    void endDocument();

    void endElement(String uri, String localName, String qName);

    void endPrefixMapping(String prefix);

    void ignorableWhitespace(char[] chars, int start, int length);

    void processingInstruction(String target, String data);

    void setDocumentLocator(f_2 locator);

    void skippedEntity(String name);

    void startDocument();

    void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException;

    void startPrefixMapping(String prefix, String uri);
}
