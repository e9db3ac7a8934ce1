package com.evnovel.wsclient;

import org.w3c.dom.Element;

/**
 * A value that the web service sends or receives: it writes its own element and fills an element
 * with its fields.
 */
public abstract class WSObject {

    public abstract Element toXMLElement(WSHelper ws, Element root);

    /**
     * Fills an element the caller has created, as addChildNode does with its new element.
     */
    public abstract void fillXML(WSHelper ws, Element e);
}
