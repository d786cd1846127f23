/*
 * An addenda renders itself for a Comprobante as a JDOM element or as a string, rebuilds itself
 * from a parsed element, and reports its namespace, name, version and strict flag.
 */
package fe.sat;

import org.jdom.Element;
import org.jdom.Namespace;

public interface AdendaFe {
    public Element getAdendaDom(Comprobante c, Element elmnt) throws Exception;
    public String getAdendaStr(Comprobante c, Element elmnt) throws Exception;
    public AdendaFe getInstance(Element elmnt) throws Exception;
    public Namespace getNamespace();
    public boolean isStrict();
    public void setIsStrict(boolean isStrict);
    public String getName();
    public String getVersion();
}
