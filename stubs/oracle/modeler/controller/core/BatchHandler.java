// Stand-in for the host's batch handler: an action over several objects, which the user may
// deselect one by one before it is done.
package oracle.modeler.controller.core;

import java.util.Collection;

public abstract class BatchHandler {

    /**
     * One object the action applies to, selected until deselected.
     */
    public static class SelectedObject<T> {

        private final String _name;
        private final T _userObject;
        private boolean _selected = true;

        public SelectedObject(String name, T userObject) {
            _name = name;
            _userObject = userObject;
        }

        public String getName() {
            return _name;
        }

        public T getUserObject() {
            return _userObject;
        }

        public boolean isSelected() {
            return _selected;
        }

        public void setSelected(boolean selected) {
            _selected = selected;
        }
    }

    /**
     * A failure of the action.
     */
    public static class ActionException extends Exception {
    }

    public abstract Collection<? extends SelectedObject<?>> getSelectedObjects();

    public abstract Collection<ActionException> doIt();
}
