/*
 * Declares the two values a Coats addenda carries, each marked as a mandatory record with its XML
 * element name.
 */
package fe.sat.addenda.coats;

import fe.sat.RegistroSat;

public interface AddendaCoats {
    @RegistroSat(nombre = "referenceIdentification", obligatorio = true, tipo = 0)
    public String[] getOrdenCompra();
    @RegistroSat(nombre = "alternatePartyIdentification", obligatorio = true, tipo = 0)
    public String getNumeroProveedor();
}
