// Stand-in for the host's naming support: the object's name, escaped.
package oracle.mof.naming;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.util.Escaper;

public class EscapedNameBuilder implements Builder {

    private final Escaper _escaper;

    public EscapedNameBuilder(Escaper escaper) {
        _escaper = escaper;
    }

    public String getName(FacilityObject fo) {
        StringBuilder sb = new StringBuilder();
        _escaper.escapeString(nameOf(fo), sb);
        return sb.toString();
    }

    /**
     * The value of the metaclass's property called "name", or null.
     */
    static String nameOf(FacilityObject fo) {
        for (CMOFProperty p : ((DynamicClass)fo.get(MOFObject.META_CLASS)).getAllAttributes()) {
            if ("name".equals(p.getName())) {
                return (String)fo.get(p);
            }
        }
        return null;
    }
}
