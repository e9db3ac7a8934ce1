package com.evnovel.wsclient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes elements into one document and reads values from parsed ones. Readers match the local
 * name of direct children whatever their prefix; an absent or xsi:nil element reads as null.
 */
public class WSHelper {
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** The xsd:dateTime form that stringValueOf writes and getDate reads, always in UTC. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private final Document document;

    public WSHelper(Document document) {
        this.document = document;
    }

    public Element createElement(String qualifiedName) {
        return document.createElement(qualifiedName);
    }

    /**
     * Appends an element holding text; a null text makes it xsi:nil. The flag is not used.
     */
    public void addChild(Element parent, String qualifiedName, String text, boolean flag) {
        Element e = createElement(qualifiedName);
        setText(e, text);
        parent.appendChild(e);
    }

    public void addChildNode(Element parent, String qualifiedName, String typeName, WSObject value) {
        Element e = createElement(qualifiedName);
        // A null value writes an empty element marked xsi:nil, which isNull reads back as null.
        if (value == null) {
            setText(e, null);
        } else {
            value.fillXML(this, e);
        }
        parent.appendChild(e);
    }

    /**
     * Writes one sibling element per item, with no wrapper. The item type name is not written.
     */
    public void addChildArrayInline(Element parent, String qualifiedName, String itemTypeName, Vector<?> items) {
        // An empty vector writes no element at all.
        for (Object item : items) {
            if (item instanceof WSObject) {
                addChildNode(parent, qualifiedName, itemTypeName, (WSObject) item);
            } else {
                addChild(parent, qualifiedName, stringValueOf(item), false);
            }
        }
    }

    public String stringValueOf(Date value) {
        return value == null ? null : dateFormat().format(value);
    }

    /** The value's text, or null for an unset value, which addChild writes as xsi:nil. */
    public String stringValueOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private void setText(Element e, String text) {
        if (text == null) {
            // The xsi prefix must be declared on an ancestor; this attribute carries no namespace
            // URI.
            e.setAttribute("xsi:nil", "true");
        } else {
            e.appendChild(document.createTextNode(text));
        }
    }

    /**
     * A new format each call, since SimpleDateFormat is not thread-safe. With UTC, XXX writes "Z";
     * reading also accepts offsets such as "+02:00".
     */
    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static boolean isNull(Element e) {
        if (e == null) {
            return true;
        }
        // Parsed replies carry the namespaced attribute; elements built in this document with
        // setAttribute carry only the literal xsi:nil name.
        String nil = e.getAttributeNS(XSI, "nil");
        if (nil == null || nil.length() == 0) {
            nil = e.getAttribute("xsi:nil");
        }
        // Accepts both xsd:boolean spellings of true.
        return "true".equals(nil) || "1".equals(nil);
    }

    private static String localName(Node node) {
        String name = node.getLocalName();
        // Elements created without a namespace have no local name, so the text after the prefix is
        // used: "p:n" gives "n", and "n" stays "n".
        if (name == null) {
            name = node.getNodeName();
            name = name.substring(name.indexOf(':') + 1);
        }
        return name;
    }

    private static List<Node> children(Element parent, String localName) {
        List<Node> found = new ArrayList<Node>();
        if (parent != null) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Only direct children match, in document order.
                if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(n))) {
                    found.add(n);
                }
            }
        }
        return found;
    }

    public static Element getElement(Element parent, String localName) throws Exception {
        List<Node> found = children(parent, localName);
        return found.isEmpty() ? null : (Element) found.get(0);
    }

    public static NodeList getChildren(Element parent, String localName) throws Exception {
        final List<Node> found = children(parent, localName);
        return new NodeList() {
            public Node item(int index) {
                // An index out of range gives null, as NodeList.item does.
                return index < found.size() ? found.get(index) : null;
            }

            public int getLength() {
                return found.size();
            }
        };
    }

    /**
     * The text of the named child, or of parent itself when localName is null; null when it is
     * absent or nil, which throws instead when required.
     */
    public static String getString(Element parent, String localName, boolean required) throws Exception {
        Element e = localName == null ? parent : getElement(parent, localName);
        if (isNull(e)) {
            if (required) {
                // When parent itself is read, the message ends in "null".
                throw new Exception("missing value: " + localName);
            }
            return null;
        }
        return e.getTextContent();
    }

    public static Integer getInteger(Element parent, String localName, boolean required) throws Exception {
        String text = getString(parent, localName, required);
        // Surrounding whitespace is trimmed; any other non-numeric text throws
        // NumberFormatException.
        return text == null ? null : Integer.valueOf(text.trim());
    }

    public static Float getFloat(Element parent, String localName, boolean required) throws Exception {
        String text = getString(parent, localName, required);
        return text == null ? null : Float.valueOf(text.trim());
    }

    public static Boolean getBoolean(Element parent, String localName, boolean required) throws Exception {
        String text = getString(parent, localName, required);
        if (text == null) {
            return null;
        }
        text = text.trim();
        // Only "true" in any case, or "1", reads as true; anything else, "yes" included, reads
        // false.
        return Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
    }

    public static Date getDate(Element parent, String localName, boolean required) throws Exception {
        String text = getString(parent, localName, required);
        return text == null ? null : dateFormat().parse(text.trim());
    }
}
