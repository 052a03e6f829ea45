// Stand-in for the host's graphics library: a manager of nodes and links; here just a manager.
package ilog.views;

public class IlvGrapher extends IlvManager {
}
