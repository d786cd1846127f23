/*
 * Tests the Coats addenda in both directions: writing it as a requestForPayment element in the
 * ebsCoats namespace, and parsing that XML back into the same field values. It also checks the
 * RegistroSat annotations on the getters. The constructor registers the addenda, with two purchase
 * orders and one provider number, on a Comprobante, and JUnit creates a fresh instance for each
 * test.
 */
package fe.sat.addenda.coats;

import static org.junit.Assert.*;

import fe.sat.Comprobante;
import fe.sat.RegistroSat;

import java.io.StringReader;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

public class AddendaCoatsDataTest {

    private final AddendaCoatsData addenda = new AddendaCoatsData();
    private final Comprobante c = new Comprobante();

    public AddendaCoatsDataTest() {
        addenda.setOrdenCompra(new String[] {"OC-1", "OC-2"});
        addenda.setNumeroProveedor("PROV-9");
        c.getAdendas().add(addenda);
    }

    @Test
    public void escribeLaAdenda() throws Exception {
        Namespace ns = addenda.getNamespace();
        Element e = addenda.getAdendaDom(c, null);
        assertEquals("requestForPayment", e.getName());
        assertEquals("http://www.ebs.com.mx/xsd/ebsCoats", e.getNamespaceURI());
        // Each purchase order becomes its own referenceIdentification child of
        // orderIdentification, in array order, each typed ON.
        List<?> ocs = e.getChild("orderIdentification", ns).getChildren("referenceIdentification", ns);
        assertEquals(2, ocs.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("OC-" + (i + 1), ((Element) ocs.get(i)).getText());
            assertEquals("ON", ((Element) ocs.get(i)).getAttributeValue("type"));
        }
        // The provider number sits under InvoiceCreator as alternatePartyIdentification typed IA.
        Element prov = e.getChild("InvoiceCreator", ns).getChild("alternatePartyIdentification", ns);
        assertEquals("PROV-9", prov.getText());
        assertEquals("IA", prov.getAttributeValue("type"));

        // An empty Comprobante yields null rather than an element.
        assertNull(addenda.getAdendaDom(new Comprobante(), null));
    }

    @Test
    public void leeLaAdenda() throws Exception {
        String xml = addenda.getAdendaStr(c, null);
        Element raiz = new SAXBuilder().build(new StringReader(xml)).getRootElement();
        AddendaCoatsData leida = (AddendaCoatsData) new AddendaCoatsData().getInstance(raiz);
        assertArrayEquals(new String[] {"OC-1", "OC-2"}, leida.getOrdenCompra());
        assertEquals("PROV-9", leida.getNumeroProveedor());

        // A root with the expected local name but a different namespace is not recognized, so
        // getInstance returns null.
        assertNull(new AddendaCoatsData().getInstance(new Element("requestForPayment", "urn:otro")));
    }

    @Test
    public void describeSusCampos() throws Exception {
        RegistroSat oc = AddendaCoats.class.getMethod("getOrdenCompra").getAnnotation(RegistroSat.class);
        RegistroSat prov = AddendaCoats.class.getMethod("getNumeroProveedor").getAnnotation(RegistroSat.class);
        assertEquals("referenceIdentification", oc.nombre());
        assertEquals("alternatePartyIdentification", prov.nombre());
        assertTrue(oc.obligatorio() && prov.obligatorio());
    }
}
