// Stand-in for the host's multiplex graphic: a graphic that can be shown in several
// presentations.
package oracle.modeler.shape.graphic;

import oracle.modeler.dif.Presentation;

public interface MultiplexGraphic {

    Presentation getPresentation();
}
