package xml.sax;

/**
 * Supplies the input to read for an external entity.
 */
public interface EntityResolver {
    InputSource resolveEntity(String publicId, String systemId);
}
