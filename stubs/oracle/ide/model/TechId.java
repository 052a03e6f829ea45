// Stand-in for the host IDE's technology id: a technology scope, known by its name.
package oracle.ide.model;

public final class TechId {

    private final String _name;

    TechId(String name) {
        _name = name;
    }

    @Override
    public String toString() {
        return _name;
    }
}
