/*
 * Holds a comprobante's addendas in a mutable list, which getAdendas hands out directly so callers
 * can add to it.
 */
package fe.sat;

import java.util.ArrayList;
import java.util.List;

public class Comprobante {

    private final List<AdendaFe> adendas = new ArrayList<>();

    public List<AdendaFe> getAdendas() {
        return adendas;
    }
}
