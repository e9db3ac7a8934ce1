package com.evnovel.wsclient;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A SOAP envelope being built: root is the Envelope, method the operation element that
 * SoapWebService.getSoapResponse puts into the Body.
 */
public class SoapRequest {
    public Document document;
    public Element root;
    public Element method;
    /**
     * Set by buildSoapRequest and sent, in double quotes, as the SOAPAction header.
     */
    String soapAction;
}
