/*
 * Holds the purchase order numbers and supplier number for a Coats addenda, and converts between
 * them and an XML fragment in the ebsCoats namespace. getAdendaDom builds a requestForPayment
 * element from the addendas attached to a Comprobante, getAdendaStr turns that element into text,
 * and getInstance reads the values back from such an element into this object.
 */
package fe.sat.addenda.coats;

import fe.sat.AdendaFe;
import fe.sat.Comprobante;

import java.util.ArrayList;
import java.util.Iterator;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.output.XMLOutputter;

public class AddendaCoatsData implements AddendaCoats, AdendaFe {

    /**
     * The empty array and empty string defaults keep the getters from returning null before any
     * setter or parse has run.
     */
    private String[] ordenCompra = new String[0];
    private String numeroProveedor = "";
    private final Namespace nscoats = Namespace.getNamespace("ebsCoats", "http://www.ebs.com.mx/xsd/ebsCoats");
    private boolean isStrict = false;

    @Override
    public String[] getOrdenCompra() {
        return this.ordenCompra;
    }

    @Override
    public String getNumeroProveedor() {
        return this.numeroProveedor;
    }

    public void setOrdenCompra(String[] ordenCompra) {
        this.ordenCompra = ordenCompra;
    }

    public void setNumeroProveedor(String numeroProveedor) {
        this.numeroProveedor = numeroProveedor;
    }

    public Element getAdendaDom(Comprobante c, Element elmnt) throws Exception {
        Element eAdd = null;
        for (AdendaFe add: c.getAdendas()) {
            if (add instanceof AddendaCoatsData) {
                // Each matching addenda replaces eAdd, so if the comprobante has several Coats
                // addendas only the last one is returned; if it has none, the method returns null.
                eAdd = new Element("requestForPayment", nscoats);

                Namespace nsXsi = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
                eAdd.addNamespaceDeclaration(nsXsi);

                String sLocation = "http://www.ebs.com.mx/xsd/ebsCoats http://www.ebs.com.mx/xsd/ebsCoats/ebsCoats.xsd";
                // The schema location pairs the namespace URI with its XSD path and is set in the
                // xsi namespace declared just above.
                eAdd.setAttribute("schemaLocation", sLocation, nsXsi);
                eAdd.setAttribute("type", "SimpleInvoiceType");
                eAdd.setAttribute("documentStatus", "ORIGINAL");

                AddendaCoatsData addenda = (AddendaCoatsData)add;

                Element eoi = new Element("orderIdentification", nscoats);
                // Writes one referenceIdentification of type ON for each purchase order, in array
                // order; an empty array leaves orderIdentification with no children.
                for (String oc : addenda.getOrdenCompra()){
                    Element eoc = new Element("referenceIdentification", nscoats).addContent(oc);
                    eoc.setAttribute("type", "ON");
                    eoi.addContent(eoc);
                }
                eAdd.addContent(eoi);

                Element eic = new Element("InvoiceCreator", nscoats).addContent(
                        new Element("alternatePartyIdentification", nscoats)
                                .addContent(addenda.getNumeroProveedor())
                                .setAttribute("type", "IA")
                );
                eAdd.addContent(eic);
            }
        }
        return eAdd;
    }

    public String getAdendaStr(Comprobante c, Element elmnt) throws Exception {
        // The element is built from the comprobante's addendas, not from this object's own fields.
        Element adendaE = getAdendaDom(c, elmnt);
        XMLOutputter xout = new XMLOutputter();
        return xout.outputString(adendaE);
    }

    public AdendaFe getInstance(Element elmnt) throws Exception {
        ArrayList<String> aOC = new ArrayList<>();
        // Any element outside the ebsCoats namespace gives null and leaves this object unchanged.
        if (elmnt.getNamespace() == nscoats) {
            Iterator it = elmnt.getChild("orderIdentification", nscoats).getChildren("referenceIdentification", nscoats).iterator();
            while (it.hasNext()){
                Element e = (Element)it.next();
                aOC.add(e.getText());
            }
            // The current array is passed to toArray so that the result has the String[] type.
            setOrdenCompra(aOC.toArray(getOrdenCompra()));
            setNumeroProveedor(elmnt.getChild("InvoiceCreator", nscoats).getChild("alternatePartyIdentification", nscoats).getText());
            // Returns this same instance, now filled in, rather than a new object.
            return this;
        }
        return null;
    }

    public Namespace getNamespace() {
        return nscoats;
    }

    public boolean isStrict() {
        return isStrict;
    }

    /**
     * The flag is only stored here and read back by isStrict.
     */
    public void setIsStrict(boolean isStrict) {
        this.isStrict = isStrict;
    }

    public String getName() {
        return "Adenda Coats";
    }

    public String getVersion() {
        return "1.0";
    }
}
