// Small replacement for kSOAP2-android's SoapSerializationEnvelope (not on Maven Central), written
// from the project's calls: writes a SoapObject as the request body and reads the answer's body
// into a SoapObject whose text children are SoapPrimitives.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET services: the parameters are written in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected String writeBody() {
        return bodyOut instanceof SoapObject ? writeObject((SoapObject) bodyOut) : super.writeBody();
    }

    private String writeObject(SoapObject o) {
        StringBuilder sb = new StringBuilder();
        String tag = dotNet ? o.getName() : "n0:" + o.getName();
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(String.valueOf(o.getNamespace()))).append("\">");
        for (int i = 0; i < o.names.size(); i++) {
            Object value = o.values.get(i);
            String name = o.names.get(i);
            sb.append('<').append(name).append('>')
                    .append(value instanceof SoapObject ? writeObject((SoapObject) value) : escape(String.valueOf(value)))
                    .append("</").append(name).append('>');
        }
        return sb.append("</").append(tag).append('>').toString();
    }

    @Override
    protected Object parseBody(Element content) {
        SoapObject result = new SoapObject(content.getNamespaceURI(), content.getLocalName());
        for (Node n = content.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) n;
            Object value = firstElement(child, null) != null ? parseBody(child)
                    : new SoapPrimitive(child.getNamespaceURI(), child.getLocalName(), child.getTextContent());
            result.addProperty(child.getLocalName(), value);
        }
        return result;
    }
}
