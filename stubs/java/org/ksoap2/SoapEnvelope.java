// Small replacement for kSOAP2-android (not on Maven Central), written from the project's calls
// (com/selsalor/app/ui/LoginActivity.java): the SOAP 1.1 envelope around bodyOut, and bodyIn read
// from the answer's Body.
package org.ksoap2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The request document. */
    public String write() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV + "\"><v:Header />"
                + "<v:Body>" + writeBody() + "</v:Body></v:Envelope>";
    }

    protected String writeBody() {
        return bodyOut == null ? "" : escape(String.valueOf(bodyOut));
    }

    /** Reads the answer's Body into bodyIn; a SOAP Fault is thrown as an IOException. */
    public void parse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
            body = firstElement(root, "Body");
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP answer: " + e.getMessage(), e);
        }
        Element content = body == null ? null : firstElement(body, null);
        if (content == null) {
            bodyIn = null;
            return;
        }
        if ("Fault".equals(content.getLocalName())) {
            Element reason = firstElement(content, "faultstring");
            throw new IOException("SOAP fault: " + (reason == null ? content.getTextContent() : reason.getTextContent()));
        }
        bodyIn = parseBody(content);
    }

    protected Object parseBody(Element content) {
        return content.getTextContent();
    }

    /** The first child element, with the given local name if one is given. */
    public static Element firstElement(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
