// Stand-in for the host's model repository: a read-only query run by a facility.
package oracle.mof.model;

public interface Query<T> {

    T execute(QueryFacility queryFacility);
}
