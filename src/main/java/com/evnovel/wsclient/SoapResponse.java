package com.evnovel.wsclient;

import org.w3c.dom.Element;

/**
 * The Header (null when the reply has none) and Body of a SOAP reply.
 */
public class SoapResponse {
    public Element header;
    public Element body;
}
