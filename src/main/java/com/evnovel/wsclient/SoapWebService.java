/*
 * Builds a SOAP 1.1 envelope as a DOM document, posts it over HTTP and returns the reply's Body,
 * or throws. A subclass calls buildSoapRequest with the action, sets request.method to its
 * operation element, then calls getSoapResponse, which wraps that element in a Body and sends the
 * document to serviceUrl(). For https addresses, secure() installs a socket factory that is built
 * once from the certificate settings and cached in sslSocketFactory. Either setter clears that
 * cache. A failed reply surfaces as an exception carrying the SOAP faultstring or the HTTP status.
 */
package com.evnovel.wsclient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A SOAP 1.1 client over HTTP POST. The service's address is the base URL joined with the relative
 * path that the subclass sets; the trust store and certificate setting apply to https addresses.
 */
public abstract class SoapWebService {

    /**
     * Starts empty rather than null so that serviceUrl can call startsWith on it before setUrl is
     * called.
     */
    private String url = "";
    private String baseUrl;
    private boolean ignoreCertificateErrors;
    private InputStream trustStore;
    /**
     * Built lazily by secure() from ignoreCertificateErrors and trustStore, then reused for every
     * https call. Both setters null it so that the next call rebuilds it with the new setting.
     */
    private SSLSocketFactory sslSocketFactory;

    protected abstract String getNamespaces();

    protected abstract void appendNamespaces(Element e);

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setIgnoreCertificateErrors(boolean ignore) {
        ignoreCertificateErrors = ignore;
        sslSocketFactory = null;
    }

    public void setTrustStore(InputStream trustStore) {
        this.trustStore = trustStore;
        sslSocketFactory = null;
    }

    /**
     * The Envelope is made with createElement, so "soap:" is just part of its name.
     * appendNamespaces must add the xmlns attributes that bind its prefixes. The caller must set
     * request.method before passing the request to getSoapResponse.
     */
    protected SoapRequest buildSoapRequest(String soapAction) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        SoapRequest request = new SoapRequest();
        request.document = factory.newDocumentBuilder().newDocument();
        request.root = request.document.createElement("soap:Envelope");
        appendNamespaces(request.root);
        request.document.appendChild(request.root);
        request.soapAction = soapAction;
        return request;
    }

    protected SoapResponse getSoapResponse(SoapRequest request) throws Exception {
        // Each call appends a fresh Body to the envelope, so a SoapRequest is meant to be sent
        // once.
        Element body = request.document.createElement("soap:Body");
        body.appendChild(request.method);
        request.root.appendChild(body);

        // Only https connections get TLS setup; a plain http address skips secure() entirely.
        HttpURLConnection conn = (HttpURLConnection) new URL(serviceUrl()).openConnection();
        if (conn instanceof HttpsURLConnection) {
            secure((HttpsURLConnection) conn);
        }
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // Waits up to 30 seconds to connect and 60 seconds between reads before the call throws.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(60000);
        conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAP 1.1 sends the action quoted: an action urn:op goes out as "urn:op", with the
        // quotes.
        conn.setRequestProperty("SOAPAction", "\"" + request.soapAction + "\"");
        // The stream is closed in finally so the request body is complete before the response code
        // is asked for.
        OutputStream out = conn.getOutputStream();
        try {
            write(request.document, out);
        } finally {
            out.close();
        }

        // For a status of 400 or above, HttpURLConnection's getInputStream throws, so the error
        // stream is read instead. That stream may be null when the server sent no body.
        int status = conn.getResponseCode();
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        Document reply = null;
        if (in != null) {
            try {
                reply = parse(in);
            } catch (Exception e) {
                if (status < 400) {
                    throw e;
                }
            } finally {
                in.close();
            }
        }
        conn.disconnect();

        SoapResponse response = new SoapResponse();
        if (reply != null) {
            Element envelope = reply.getDocumentElement();
            response.body = WSHelper.getElement(envelope, "Body");
        }
        // Removing blank text and comments leaves the Body's first child as its first element. The
        // Fault check runs before the status check, so a 500 reply that carries a Fault throws its
        // faultstring.
        if (response.body != null) {
            dropBlankNodes(response.body);
            Element fault = WSHelper.getElement(response.body, "Fault");
            if (fault != null) {
                // The faultstring is read as optional, so a Fault without one gives the message
                // "SOAP fault: null".
                throw new Exception("SOAP fault: " + WSHelper.getString(fault, "faultstring", false));
            }
        }
        // Reached only with no Fault. For example, a 503 with an HTML body leaves reply null and
        // throws "HTTP 503 …". A 200 reply without a Body also throws here.
        if (status >= 400 || response.body == null) {
            throw new Exception("HTTP " + status + " " + conn.getResponseMessage());
        }
        return response;
    }

    private String serviceUrl() {
        if (baseUrl == null || baseUrl.length() == 0) {
            return url;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        String path = url.startsWith("/") ? url.substring(1) : url;
        return base + "/" + path;
    }

    private void secure(HttpsURLConnection conn) throws Exception {
        if (sslSocketFactory == null) {
            TrustManager[] trustManagers = null;
            if (ignoreCertificateErrors) {
                trustManagers = new TrustManager[] { new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                } };
            } else if (trustStore != null) {
                // Reads the trust store as PKCS12 with no password; its certificates become the
                // only trusted roots.
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(trustStore, null);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                trustManagers = tmf.getTrustManagers();
            }
            // When neither setting applies, trustManagers stays null and SSLContext.init falls
            // back to the platform's default trust managers.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, null);
            sslSocketFactory = context.getSocketFactory();
        }
        // Every https connection gets the cached factory, so the trust store is loaded only when
        // the cache is empty.
        conn.setSSLSocketFactory(sslSocketFactory);
        if (ignoreCertificateErrors) {
            conn.setHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        }
    }

    /**
     * Serializes with a default Transformer in UTF-8, matching the Content-Type header. It is
     * package-private so tests can write documents the same way.
     */
    static void write(Document document, OutputStream out) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(document), new StreamResult(out));
    }

    /**
     * Namespace awareness gives nodes local names, which WSHelper matches whatever their prefix.
     */
    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    /** Drops the blank text and comments between the Body's elements. */
    private static void dropBlankNodes(Element body) {
        // Only direct children of the Body are examined; blank text deeper in the tree is left
        // alone.
        Node n = body.getFirstChild();
        while (n != null) {
            // The next sibling is taken before any removal, because a removed node no longer
            // points to its old sibling.
            Node next = n.getNextSibling();
            // Text that holds anything besides whitespace, and all elements, are kept.
            if (n.getNodeType() == Node.COMMENT_NODE
                    || (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() == 0)) {
                body.removeChild(n);
            }
            n = next;
        }
    }
}
