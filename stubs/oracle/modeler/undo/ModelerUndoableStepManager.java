// Stand-in for the host's undo step manager: counts the steps reported as not undoable.
package oracle.modeler.undo;

public class ModelerUndoableStepManager {

    private int _nonUndoableSteps;

    public void nonUndoableStepPerformed() {
        _nonUndoableSteps++;
    }

    public int getNonUndoableSteps() {
        return _nonUndoableSteps;
    }
}
