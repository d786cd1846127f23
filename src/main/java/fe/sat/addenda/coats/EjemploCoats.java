/*
 * Runs a command-line round trip of the Coats addenda. It builds one from the arguments and prints
 * its XML, then parses that XML back and prints the recovered name, version, provider number and
 * purchase orders.
 */
package fe.sat.addenda.coats;

import fe.sat.AdendaFe;
import fe.sat.Comprobante;

import java.io.StringReader;
import java.util.Arrays;

import org.jdom.input.SAXBuilder;

public class EjemploCoats {

    public static void main(String[] args) throws Exception {
        // Without arguments it prints usage and stops, since args[0] is required below.
        if (args.length == 0) {
            System.out.println("uso: EjemploCoats <numeroProveedor> [ordenCompra ...]");
            return;
        }
        AddendaCoatsData addenda = new AddendaCoatsData();
        addenda.setNumeroProveedor(args[0]);
        // Every argument after the first is a purchase order; with a single argument this array is
        // empty.
        addenda.setOrdenCompra(Arrays.copyOfRange(args, 1, args.length));
        Comprobante c = new Comprobante();
        c.getAdendas().add(addenda);
        String xml = addenda.getAdendaStr(c, null);
        System.out.println(xml);

        AdendaFe leida = new AddendaCoatsData().getInstance(new SAXBuilder().build(new StringReader(xml)).getRootElement());
        AddendaCoats coats = (AddendaCoats) leida;
        System.out.println(leida.getName() + " " + leida.getVersion());
        System.out.println("numeroProveedor: " + coats.getNumeroProveedor());
        System.out.println("ordenCompra: " + Arrays.toString(coats.getOrdenCompra()));
    }
}
