/*
 * Fills a classifier shape's attribute list from its model element. Subclasses choose which
 * attributes via fetchAttributes, and loadCompartment clears the list, reads display preferences,
 * and may sort the attributes by name. It then registers semantic-update interest for each
 * attribute, its upper value and its type. Finally it adds a styled row for each attribute that
 * passes the name, static, visibility and hidden-member filters. Hidden members come from the
 * inherited getHiddenMembers.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import oracle.diagram.framework.preference.PreferenceStore;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.preference.PreferencesProvider;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.uml.preference.UMLPreferences;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.modeler.edit.AttributeSignatureHelper;
import oracle.uml.v2.modeler.graphic.util.PreferencesUtil;
import oracle.uml.v2.modeler.graphic.util.UMLDisplayStandards;
import oracle.uml.v2.modeler.preference.UMLModelerPreferences;

/**
 * Utility class for supplying the contents for a Attribute compartment
 */
public abstract class AttributesCompartmentSpec extends ClassifierCompartmentSpec
{
    private String _name;

    /**
     * Constructor
     * @param name name of compartment
     */
    public AttributesCompartmentSpec(String name)
    {
        _name = name;    
    }

    /**
     * Returns the name of the compartment
     */
    public String getName()
    {
        return _name;
    }

    public void loadCompartment(final ModelerContext context,
                                final PreferenceStore prefStore,
                                final IlvGraphic graphic,
                                final ElementReferenceFactory erFactory,
                                final FacilityObject element, 
                                ListShape attributes)
    {
        // A missing or invisible list is left untouched, so a hidden compartment keeps its
        // previous rows until it is reloaded while visible.
        if ((attributes == null) || (attributes.isVisible() == false))
        {
            return;
        }
    
        // Clearing first means each reload rebuilds the rows from scratch instead of appending
        // duplicates.
        attributes.removeMembers();
    
        // These defaults apply only when prefStore is null; with a store, checkBoolean still
        // yields true for any preference that is unset.
        boolean showStatics = true;
        boolean showAttributeType = true;
        boolean showVisibility = true;
        boolean sortAlpha = true;
        String visiblityList = "PUBLIC PROTECTED PACKAGE PRIVATE"; // default
    
        if (null != prefStore)
        {
            showStatics = 
                    PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_ATTRIBUTE_STATIC);
            showAttributeType = 
                    PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_ATTRIBUTE_TYPE);
            showVisibility = 
                    PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SHOW_ATTRIBUTE_VISIBILITY);
            sortAlpha = 
                    PreferencesUtil.checkBoolean(prefStore, UMLPreferences.SORT_ATTRIBUTES_ALPHA);
            visiblityList =
                    PreferencesUtil.fetchString(prefStore, 
                          UMLPreferences.ATTRIBUTE_VISIBILITY_FILTER, 
                          "PUBLIC PROTECTED PACKAGE PRIVATE");
        }
    
        // RegEx that will filter attributes to be hidden.
        Pattern matchName = 
          PreferencesUtil.fetchRE(prefStore, UMLPreferences.ATTRIBUTE_EXCLUDE_FILTER);
    
        // The name filter read just above is null when the store is null, the expression is empty,
        // or the expression fails to compile, and in that case no attribute is hidden by name.
        List<? extends FacilityObject> attribList = fetchAttributes(element);
        if (sortAlpha)
        {
          // Sorting a copy leaves the list returned by fetchAttributes in its own order.
          List<FacilityObject> cloneList = new ArrayList<FacilityObject>();
          for (FacilityObject obj : attribList)
          {
            cloneList.add(obj);
          }
          Collections.sort(cloneList, new Comparator<FacilityObject>()
          {
            public int compare(FacilityObject o1, FacilityObject o2)
            {
              // String.compareTo is case-sensitive, so an attribute named "Zeta" sorts before one
              // named "alpha".
              return ((String)
                      o1.get(NamedElement.NAME)).compareTo((String)o2.get(NamedElement.NAME));
            }
          });
          attribList = cloneList;
        }
    
        MediationManager mm =
          context.getExtension(MediationManager.class);
        ElementReference classRef = ElementReferenceManager.getElementReference(graphic);
        AttributeSignatureHelper attSig = 
                new AttributeSignatureHelper(false, showVisibility, showAttributeType, true);
        Collection<ElementReference> hiddenShapes = getHiddenMembers(graphic);
        
        Font savedFont = attributes.getShapeFont();
        Color savedColor = attributes.getShapeFontColor();
    
        for (FacilityObject fo : attribList)
        {
            // Interest is registered before any filter runs, so attributes that end up hidden or
            // filtered still refresh this graphic when they change.
            ElementReference foRef = erFactory.createFromElement(fo);
            mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).
                    registerInterest(graphic, classRef, foRef);
            
            FacilityObject assoc = (FacilityObject)fo.get(Property.ASSOCIATION);
            if (assoc != null)
            {
                // Association ends are skipped unless the owned-ends preference is true. Their
                // upper value and type are then never registered, although the attribute itself
                // already was.
                if (!canShowPropertyInAssociation(context))
                {
                    continue;
                }
            }
            FacilityObject upperVal = (FacilityObject)fo.get(Property.UPPER_VALUE);
            if (upperVal != null)
            {
                ElementReference upperRef =
                  erFactory.createFromElement(upperVal);
                mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).
                        registerInterest(graphic, classRef, upperRef);
            }
            FacilityObject type = (FacilityObject)fo.get(Property.TYPE);
            if (type != null)
            {
                ElementReference typeRef =
                  erFactory.createFromElement(type);
                mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).
                        registerInterest(graphic, classRef, typeRef);
            }
    
            String attrName = (String)fo.get(Property.NAME);
            String visibility = (String)fo.get(Property.VISIBILITY);
            if (null != visibility)
            {
                visibility = visibility.toUpperCase();
            }
            else
            {
                // An attribute with no visibility is treated as PRIVATE, so it is filtered like
                // any private attribute.
                visibility = "private".toUpperCase();
            }
    
            boolean isStatic = ((Boolean)fo.get(Property.IS_STATIC)).booleanValue();
    
            // The name pattern must match the whole name to hide it. The visibility check is a
            // substring search, so with the filter "PUBLIC PRIVATE" a PROTECTED attribute gives -1
            // and is hidden, while PRIVATE is found and shown.
            if (((null == matchName) || (matchName.matcher(attrName).matches() == false)) &&
                (showStatics || (isStatic == false)) &&
                (-1 != visiblityList.indexOf(visibility)) &&
                (!hiddenShapes.contains(foRef)))
            {
    
                // Binding the element reference to the row links the displayed member back to its
                // attribute.
                ListShapeMember lsm = attributes.addRow(null, attSig.getSignature(fo));
                context.getExtension(ElementReferenceManager.class).
                        setElementReference(foRef, lsm);
    
                // Static attributes get an underlined font, and abstract is always passed as
                // false, so rows are never made oblique. The compartment's font color is reapplied
                // to each row.
                Font font = UMLDisplayStandards.getStyledFont(savedFont, isStatic, false);
                lsm.setFont(font);
                lsm.setFontColor(savedColor);
            }
    
        } //end for loop
    
    // Invalidate and redraw the compartment
        attributes.invalidate();
        // Redraw happens once after all rows are added, rather than once per row.
        attributes.reDraw();
    }
    
    /** 
     * helper method for {@link #loadCompartment}
     * 
     * @return the list of attributes for the given element
     * @param fo the element whose attributes are fetched
     */
    protected abstract List<? extends FacilityObject> fetchAttributes(FacilityObject fo);
    
    /**
     * Returns false when the diagram's configuration has no PreferencesProvider or the owned-ends
     * preference is unset. Otherwise it returns that preference's value.
     */
    private boolean canShowPropertyInAssociation(final ModelerContext mContext)
    {
      IlvManager dgMgr = mContext.getExtension(IlvManager.class);
      ModelerConfig dgConfig = ModelerConfig.getConfig(dgMgr);
      PreferencesProvider pp = 
        (PreferencesProvider)dgConfig.getExtension(PreferencesProvider.class);
      boolean retVal = false;
      
      if (pp != null)
      {
        PreferenceStore prefs = pp.getPreferenceStore(dgMgr);
        Boolean val = 
          (Boolean)prefs.getPreferenceValue(UMLModelerPreferences.MODELER_SHOW_CLASSIFIER_OWNED_ENDS);
        if (val != null)
        {
          retVal = val.booleanValue();
        }
      }
      return retVal;
    }
}
