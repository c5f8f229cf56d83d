package xml.sax;

/**
 * Looks up an attribute value by its name.
 */
public interface Attributes {
    String getValue(String name);
}
