/*
 * Deletes the model objects behind a set of selected graphics in two phases. batchSemanticDelete
 * maps each graphic to a delete helper, drops helpers whose container is also mapped, and collects
 * selectable entries. It returns a BatchHandler that captures this state. Its doIt removes the
 * graphics, then deletes the selected entries and the remaining helpers' objects in one
 * transaction. The transaction is committed, or rolled back on any exception.
 */
package oracle.uml.v2.modeler.features;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.core.BatchHandler;
import oracle.modeler.controller.delete.DefaultSemanticDeleteHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mof.util.ValidationUtil;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.undo.ModelerUndoableStepManager;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.model.ValidationException;
import oracle.uml.v2.metamodel.UMLPackage;

public class FacilityObjectDeleteHandler extends DefaultSemanticDeleteHandler {

    /**
     * A graphic with no element reference, or no resolvable object, still goes into graphicSet.
     * When a provider returns a null helper, the object gets no entry but its graphic is removed.
     */
    public BatchHandler batchSemanticDelete(final ModelerContext context, Collection<IlvGraphic> semanticDeletes) {

        final Context ideContext = context.getIdeContext();

        // Keyed by facility object. Two graphics for the same object leave only the later helper.
        final Map<FacilityObject, FacilityObjectDeleteHelper> deleteHelperMap =
            new HashMap<FacilityObject, FacilityObjectDeleteHelper>();

        final Set<IlvGraphic> graphicSet = new HashSet<IlvGraphic>(semanticDeletes.size());
        for (IlvGraphic graphic : semanticDeletes) {
            boolean deleteGraphic = true;
            ElementReference er = ElementReferenceManager.getElementReference(graphic);
            if (er != null) {
                FacilityObject fo = (FacilityObject)er.get(ideContext);                
                if (fo != null) {
                    ModelerConfig config = ModelerConfig.getConfig(graphic);
                    if (config != null) {
                        FacilityObjectDeleteHelperProvider deleteHelperProvider =
                            (FacilityObjectDeleteHelperProvider)config.getExtension(FacilityObjectDeleteHelperProvider.class);
                        FacilityObjectDeleteHelper deleteHelper = null;
                        if (deleteHelperProvider == null) {
                            deleteHelper = new DefaultFacilityObjectDeleteHelper(fo, graphic);
                        } else {
                            deleteHelper = deleteHelperProvider.getDeleteHelper(context, fo, graphic);
                        }
                        if (deleteHelper != null) {
                            deleteHelperMap.put(fo, deleteHelper);
                            deleteGraphic = deleteHelper.shouldDeleteGraphic();
                        }
                    } else {
                        // A graphic without a config gets the default helper.
                        FacilityObjectDeleteHelper deleteHelper = new DefaultFacilityObjectDeleteHelper(fo, graphic);
                        deleteHelperMap.put(fo, deleteHelper);
                        deleteGraphic = deleteHelper.shouldDeleteGraphic();
                    }
                }
            }
            
            if (deleteGraphic) {
                graphicSet.add(graphic);
            }
        }

        // Removing through the iterator while checking lets later checks see a smaller map.
        // isDeletedByContainer walks the whole chain, though, so an object is still dropped while
        // any ancestor above it stays mapped.
        Iterator<Map.Entry<FacilityObject, FacilityObjectDeleteHelper>>iter = deleteHelperMap.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<FacilityObject, FacilityObjectDeleteHelper> entry = iter.next();
            FacilityObjectDeleteHelper deleteHelper = entry.getValue();
            if (deleteHelper.isDeletedByContainer(deleteHelperMap)) {
                iter.remove();
            }
        }
        
        final ArrayList<BatchHandler.SelectedObject<FacilityObject>> elements =
            new ArrayList<BatchHandler.SelectedObject<FacilityObject>>(semanticDeletes.size());
        
        // The opposite of the packaged-element property is the link from an element to its owning
        // package. getSelectedObject uses it to pick package-level elements.
        CMOFProperty packageProperty =
            ((CMOFProperty)context.getExtension(Facility.class).getManager().getElement(UMLPackage.PACKAGED_ELEMENT)).getOpposite();

        for (FacilityObjectDeleteHelper deleteHelper : deleteHelperMap.values()) {
            BatchHandler.SelectedObject<FacilityObject> selectedObject = deleteHelper.getSelectedObject(packageProperty);
            if (selectedObject != null) {
                elements.add(selectedObject);
            }
        }
        
        return new BatchHandler() {

            public Collection<? extends BatchHandler.SelectedObject<?>> getSelectedObjects() {
                return elements;
            }

            public Collection<ActionException> doIt() {

                // Graphics are removed before the transaction starts.
                context.getExtension(ModelerGraphicBridge.class).removeGraphics(graphicSet);

                Transaction trans = context.getExtension(Facility.class).startTransaction();
                boolean abort = true;
                try {
                    for (SelectedObject<FacilityObject> so : elements) {
                        // Every listed object is taken out of the helper map, so its helper's
                        // delete() is not run. An unselected entry is therefore not deleted at
                        // all.
                        deleteHelperMap.remove(so.getUserObject());
                        if (so.isSelected()) {
                            TransactionObject toDelete = trans.getTransactionObject(so.getUserObject());
                            if (!toDelete.isDeleted()) {
                                toDelete.delete();
                            }
                        }
                    }
                    
                    // Helpers whose objects were not offered as entries delete their objects here.
                    for (FacilityObjectDeleteHelper deleteHelper : deleteHelperMap.values()) {
                        deleteHelper.delete(trans);
                    }

                    // abort is cleared only after commit succeeds. Any exception before that,
                    // including a failed commit, leads to the rollback below.
                    trans.commit();
                    abort = false;
                    ModelerUndoableStepManager usm = context.getExtension(ModelerUndoableStepManager.class);
                    if (usm != null) {
                        usm.nonUndoableStepPerformed();
                    }
                } catch (ValidationException vex) {
                    ValidationUtil.showValidationException(Ide.getMainWindow(), vex);
                } catch (Exception e) {
                    Logger.getLogger("oracle.uml.v2").log(Level.SEVERE, e.getMessage(), e);
                }

                if (abort) {
                    trans.rollback();
                }

                // Failures are reported or logged above instead, so an empty list is always
                // returned.
                return new ArrayList<BatchHandler.ActionException>();
            }
        };
    }


    @Override
    public boolean canSemanticDelete(GraphicGrouper grouper) {
        if (super.canSemanticDelete(grouper)) {
            Collection<IlvGraphic> semanticDeletes = grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION);
            for (IlvGraphic g : semanticDeletes) {
                ModelerConfig config = ModelerConfig.getConfig(g);
                if (config != null) {
                    SemanticallyDeletable sDel = (SemanticallyDeletable)config.getExtension(SemanticallyDeletable.class);
                    if (sDel == null || sDel.canSemanticDelete(grouper)) {
                        return true;
                    }
                    
                }
                
            }
        }
        return false;
    }

}
