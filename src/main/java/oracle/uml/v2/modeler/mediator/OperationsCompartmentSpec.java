/*
 * Fills a diagram shape's operations compartment with one row per operation of a model element,
 * styled and filtered by user preferences. Subclasses supply the operations through
 * fetchOperations. loadCompartment reads the display preferences and sorts a copy of the list by
 * name if asked. For each operation it registers the graphic for semantic updates of the operation
 * and its parameters. It then drops operations excluded by name, static flag, visibility or
 * per-graphic hiding, and adds a signature row with a styled font for each remaining one.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import oracle.diagram.framework.preference.PreferenceStore;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.uml.preference.UMLPreferences;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.modeler.edit.OperationSignatureHelper;
import oracle.uml.v2.modeler.graphic.util.PreferencesUtil;
import oracle.uml.v2.modeler.graphic.util.UMLDisplayStandards;

public abstract class OperationsCompartmentSpec extends ClassifierCompartmentSpec
{

    private String _name;

    public OperationsCompartmentSpec(String name)
    {
        _name = name;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    public void loadCompartment(ModelerContext context, PreferenceStore prefStore, IlvGraphic pGraphic,
            ElementReferenceFactory erFactory, FacilityObject o, ListShape opers)
    {
        if (opers != null && opers.isVisible())
        {
            opers.removeMembers();

            // These defaults apply when there is no preference store: statics and visibility
            // shown, operations sorted, and level 0 parameter display.
            boolean showStatics = true;
            boolean showReturnType = true;
            boolean showVisibility = true;
            boolean showParameters = true;
            boolean showParameterNames = true;
            boolean sortAlpha = true;
            int showParamInt = 0;

            if (prefStore != null)
            {
                showStatics = PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_OPERATION_STATIC);
                showReturnType = PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_OPERATION_TYPE);
                showVisibility = PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_OPERATION_VISIBILITY);
                // SHOW_PARAMETERS is read as a level number and falls back to 0 when it is not
                // set.
                showParamInt = PreferencesUtil.fetchInt(prefStore, UMLPreferences.SHOW_PARAMETERS, showParamInt);
                sortAlpha = PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SORT_OPERATIONS_ALPHA);
            }
            // The filter is a space-separated list of upper-case visibility names, with all four
            // kept by default.
            String visiblityList = PreferencesUtil.fetchString(prefStore, UMLPreferences.OPERATION_VISIBILITY_FILTER,
                    "PUBLIC PROTECTED PACKAGE PRIVATE");

            Pattern matchName = PreferencesUtil.fetchRE(prefStore, UMLPreferences.OPERATION_EXCLUDE_FILTER);
            // Level 0 shows parameters with their names, level 1 shows parameters without names,
            // and level 2 or more hides parameters. For example, level 1 gives showParameters true
            // and showParameterNames false.
            showParameters = (showParamInt < 2);
            showParameterNames = (showParamInt < 1);

            List<? extends FacilityObject> opersList = fetchOperations(o);
            if (sortAlpha)
            {
                // Sorting works on a copy, so the list returned by fetchOperations keeps its own
                // order.
                List<FacilityObject> cloneList = new ArrayList<FacilityObject>();
                for (FacilityObject obj : opersList)
                {
                    cloneList.add(obj);
                }

                Collections.sort(cloneList, new Comparator<FacilityObject>()
                {
                    @Override
                    public int compare(FacilityObject o1, FacilityObject o2)
                    {
                        // String.compareTo orders by character values, so upper-case names sort
                        // before lower-case ones, for example "Zeta" before "alpha".
                        return ((String) o1.get(NamedElement.NAME)).compareTo((String) o2.get(NamedElement.NAME));
                    }
                });
                opersList = cloneList;
            }

            MediationManager mm = context.getExtension(MediationManager.class);
            ElementReference classRef = ElementReferenceManager.getElementReference(pGraphic);

            OperationSignatureHelper opersSig = new OperationSignatureHelper(showParameters, showParameterNames,
                    showVisibility, showReturnType, false, true);

            // These are the references of members hidden on this graphic; each operation's
            // reference is checked against them below.
            Collection<ElementReference> hiddenShapes = getHiddenMembers(pGraphic);

            // The base font and colour are read once before any row is added, and each row then
            // gets a styled copy of that font.
            Font savedFont = opers.getShapeFont();
            Color savedColor = opers.getShapeFontColor();

            for (FacilityObject fo : opersList)
            {
                ElementReference foRef = erFactory.createFromElement(fo);

                // Interest is registered before the filters run, so a filtered-out operation still
                // triggers a semantic update of this graphic, for example when it is renamed and
                // no longer matches the exclude pattern.
                mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).registerInterest(pGraphic, classRef, foRef);

                registerInterestInParameters(mm, pGraphic, erFactory, classRef, fo);

                String operName = (String) fo.get(Operation.NAME);

                // A missing visibility counts as PUBLIC, and upper-casing makes the value match
                // the spelling used in the filter list.
                String visibility = (String) fo.get(Operation.VISIBILITY);
                if (visibility != null)
                    visibility = visibility.toUpperCase();
                else
                    visibility = "public".toUpperCase();

                boolean isStatic = ((Boolean) fo.get(Operation.IS_STATIC)).booleanValue();

                // An operation is dropped only when the exclude pattern matches its whole name,
                // because matches() does not accept a partial match.
                if (matchName != null && matchName.matcher(operName).matches())
                    continue;

                // A static operation is skipped only when statics are hidden; a non-static
                // operation always passes this test.
                if (!(showStatics || !isStatic))
                    continue;

                // This is a substring search in the filter text. For example, "PROTECTED" is found
                // in "PUBLIC PROTECTED PACKAGE PRIVATE" and kept, while a visibility absent from
                // the text is dropped.
                if (visiblityList.indexOf(visibility) == -1)
                    continue;

                if (hiddenShapes.contains(foRef))
                    continue;

                ListShapeMember lsm = opers.addRow(null, opersSig.getSignature(fo));
                ElementReferenceManager erm = context.getExtension(ElementReferenceManager.class);
                erm.setElementReference(foRef, lsm);

                boolean isAbstract = ((Boolean) fo.get(Operation.IS_ABSTRACT)).booleanValue();

                // The static and abstract flags choose the style of the row's font, and the row
                // keeps the compartment's colour.
                Font font = UMLDisplayStandards.getStyledFont(savedFont, isStatic, isAbstract);
                lsm.setFont(font);
                lsm.setFontColor(savedColor);
            }

            opers.invalidate();
            opers.doLayout();
        }
    }

    /**
     * Registers the graphic under the class reference for semantic updates of each owned
     * parameter, so a parameter change refreshes the signature shown.
     */
    private void registerInterestInParameters(MediationManager mm, IlvGraphic graphic, ElementReferenceFactory erFactory,
            ElementReference classRef, FacilityObject op)
    {
        @SuppressWarnings("unchecked")
        List<? extends FacilityObject> params = (List<? extends FacilityObject>) op.get(Operation.OWNED_PARAMETER);
        for (FacilityObject param : params)
        {
            ElementReference pRef = erFactory.createFromElement(param);
            mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).registerInterest(graphic, classRef, pRef);
        }
    }

    /**
     * Supplies the operations of the given element; they are shown in this order when alphabetical
     * sorting is off.
     */
    protected abstract List<? extends FacilityObject> fetchOperations(final FacilityObject o);

}
