package com.evnovel.wsclient;

import org.w3c.dom.Element;

/**
 * The Body of a SOAP reply.
 */
public class SoapResponse {
    /**
     * Never null once returned: getSoapResponse throws when the reply has no Body.
     */
    public Element body;
}
