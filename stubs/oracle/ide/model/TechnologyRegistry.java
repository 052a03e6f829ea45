// Stand-in for the host IDE's technology registry: one TechId per name.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public final class TechnologyRegistry {

    private static final TechnologyRegistry _instance = new TechnologyRegistry();
    private final Map<String, TechId> _ids = new HashMap<String, TechId>();

    private TechnologyRegistry() {
    }

    public static TechnologyRegistry getInstance() {
        return _instance;
    }

    public synchronized TechId getTechId(String name) {
        TechId id = _ids.get(name);
        if (id == null) {
            id = new TechId(name);
            _ids.put(name, id);
        }
        return id;
    }
}
