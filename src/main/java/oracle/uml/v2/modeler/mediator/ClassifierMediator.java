package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.diagram.framework.manager.ManagerUtil;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceStore;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.MemberHideShowHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.dif.Presentation;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mof.mediation.FacilityObjectInterestNavigator;
import oracle.modeler.preference.PreferenceConstants;
import oracle.modeler.preference.PreferencesProvider;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.shape.graphic.MultiplexGraphic;
import oracle.modeler.shape.graphic.SingleLineText;
import oracle.modeler.uml.config.CreateMemberMediationEvent;
import oracle.modeler.uml.graphic.ClassifierComponentShape;
import oracle.modeler.uml.preference.UMLPreferences;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.Association;
import oracle.uml.v2.metamodel.Dependency;
import oracle.uml.v2.metamodel.Generalization;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.modeler.edit.AttributeSignatureHelper;
import oracle.uml.v2.modeler.edit.ClassifierSignatureHelper;
import oracle.uml.v2.modeler.edit.OperationSignatureHelper;

/**
 * Abstract superclass for Mediators that stand for Classifiers such as
 * DataTypes, Interfaces, signal Events, etc.
 */
public abstract class ClassifierMediator extends PackageableElementMediator {
   
    /**
     * Exactly one of _compartments and _compSpecs is set, depending on the constructor used.
     * updateGraphic picks the loading path by testing _compSpecs for null.
     */
    private final String[] _compartments;
    private final MediatorCompartmentSpec[] _compSpecs;
    /**
     * Navigation rules registered for the element after each update. Both constructors add the
     * same chain, so change them together.
     */
    protected final FacilityObjectInterestNavigator _interest = new FacilityObjectInterestNavigator();
    
    /**
     * Compartments are updated 'in place'. The number of compartments are
     * invariant.
     * 
     * @param config
     * @param comparts
     */
    public ClassifierMediator(ModelerConfig config, String[] comparts) {
        super( config );
        // comparts must not be null, because updateGraphic reads its length whenever _compSpecs is
        // null. Index 0 names the attributes compartment, 1 operations and 2 nested classifiers.
        this._compartments = comparts;
        this._compSpecs = null;
        _interest.add( false, Generalization.SPECIFIC, true ).add( true,
                Generalization.GENERAL, false );
        _interest.add( false, Dependency.CLIENT, true ).add( true,
                Dependency.SUPPLIER, false );
        
        _interest.add( false, Property.TYPE, true )
        .add( false, Association.MEMBER_END, true )
        .add( true, Association.MEMBER_END, false )
        .add( false, Property.TYPE, false );
    }

    /**
     * Compartments are updated using their compSpec
     * 
     * @param config
     * @param compSpecs
     */
    public ClassifierMediator(ModelerConfig config,
            MediatorCompartmentSpec[] compSpecs) {
        super( config );
        this._compartments = null;
        // Each spec loads its own compartment, in array order, instead of the fixed attribute,
        // operation and nested slots.
        this._compSpecs = compSpecs;
        _interest.add( false, Generalization.SPECIFIC, true ).add( true,
                Generalization.GENERAL, false );
        _interest.add( false, Dependency.CLIENT, true ).add( true,
                Dependency.SUPPLIER, false );
        
        _interest.add( false, Property.TYPE, true )
        .add( false, Association.MEMBER_END, true )
        .add( true, Association.MEMBER_END, false )
        .add( false, Property.TYPE, false );
    }
    
    /**
     * This mediator stands for a kind of Classifier. 
     * Update its shape: the name, the compartments and, when expanded,
     * the nested classifier shapes, and register interest in related elements.
     * The parameter o can be of  a superclass 
     *   Interface
     *   DataType
     *   Reception
     *   
     */   
    @Override
    protected void updateGraphic( final ModelerContext context,
            MediationEvent event, IlvGraphic graphic, Object obj )
            throws Exception {
        super.updateGraphic( context, event, graphic, obj );
        
        // Special handling for anything created dynamically
        MediationEventKind eventKind = event.getKind();
        // Only events that did not arrive through registered interest get the add and
        // create-member handling below.
        if( !event.isInterested() ) {
            if( eventKind == ModelerGraphicBridge.DIAGRAM_ADD ) {
                ClassifierComponentShape classShape = (ClassifierComponentShape)graphic;
               
                //new classifiers don't have compartment layout info
                //so give them the default proportions
                
                classShape.invalidateCompartmentProportions();
                classShape.invalidate();
            }
            else if( eventKind == CreateMemberMediationEvent.CREATE_MEMBER ) {
                // User performed 'create operation|attribute' in the corresponding popup menu.
                CreateMemberMediationEvent e = (CreateMemberMediationEvent)event;
                ClassifierComponentShape classShape = (ClassifierComponentShape)graphic;
                // Expand the corresponding compartment if hidden
                // and highlight the newly created member
                classShape.expandCompartment(  e.getListShapeId(), false, true );
            }
        }
        
        // Fetch the graphic as a Grapher/IlvGraphicBag. We use this
        // later to retrieve the shape of the Name, Attributes and Operations
        // compartments.
        IlvGraphicBag shape = (IlvGraphicBag) graphic;
        FacilityObject fo = (FacilityObject) obj;
        
        ModelerConfig config = ModelerConfig.getConfig( graphic );
        ElementReferenceFactory erFactory = (ElementReferenceFactory)config.getExtension( ElementReferenceFactory.class );
        
        // when cutting a classifier shape from a diagram, we unregister
        // interest to be notified of changes to its namespace (for name change);
        // when we paste back, we need to register that interest again
        updateNameShape( graphic, fo, context, erFactory );
        
        //get the preferences of the shape
        PreferenceStore prefs = ((PreferencesProvider)config.getExtension( PreferencesProvider.class )).getPreferenceStore( graphic );
        
        // A shorter name array skips the later compartments, and names past the third are ignored.
        // If getObject returns null for a name, the load method leaves that compartment alone.
        if( _compSpecs == null ) {
            // use the _compartments attribute
            // attributes compartment
            if (_compartments.length > 0) {
                // The child under each name must be a ListShape; a child of another type fails
                // this cast.
                loadAttributes(context, prefs, graphic, erFactory, fo, (ListShape)shape.getObject(_compartments[0]));
            }
            
            // operations compartment
            if (_compartments.length > 1) {
                loadOperations(context, prefs, graphic, erFactory, fo, (ListShape)shape.getObject(_compartments[1]));
            }
            
            // nested classifiers compartment
            if (_compartments.length > 2) {
                loadNested(context, prefs, graphic, erFactory, fo, (ListShape)shape.getObject(_compartments[2]));
            }
        }
        else {
            // use the _compSpecs attribute
            //load each compartment using its compSpec
            for( MediatorCompartmentSpec cSpec : _compSpecs) {
                // The ListShape is looked up by the spec's name, and a null result is passed on to
                // the spec as is.
                cSpec.loadCompartment(context, prefs, graphic, erFactory, fo, 
                        (ListShape)shape.getObject(cSpec.getName()));
            }
        }
           
        // Expanded classifier (parent) may contain nested classifiers,
        // need to look up a list of corresponding shapes in the parent
        // and create/verify them.
        if( ((MultiplexGraphic)graphic).getPresentation() == Presentation.EXPANDED ) {
            // Only an EXPANDED shape gets nested classifier shapes. A null list skips verification
            // entirely.
            List<? extends FacilityObject> nestedElts = fetchNestedClassifiers( fo );
            if( nestedElts != null ) {
                List<ElementReference> refs = new ArrayList<ElementReference>(  );
                for( FacilityObject next : nestedElts ) {
                    //exclude Association elements because they are a special kind of classifier
                    //we don't want to create nested classifiers shapes for them
                    DynamicClass dc = (DynamicClass)next.get( MOFObject.META_CLASS );
                    // Same Association exclusion as in loadNested, so the compartment rows and the
                    // nested shapes cover the same elements.
                    if(!dc.isTypeOf( Association.ELEMENT$ )  ) {
                        refs.add( erFactory.createFromElement( next ) );
                    }
                }
                // Only the non-Association references are passed, in the order the fetch returned
                // them.
                verifyInternalShapeList(  context, (IlvGrapher)graphic, refs.toArray( new ElementReference[refs.size()]) );
            }
        }
        
        //make sure that the ClassifierComponentShape layouts itself properly
        //as this doLayout is not done automatically
        ClassifierComponentShape ccs = (ClassifierComponentShape)graphic;
        // This runs after all compartments are reloaded, so the layout sees the final row counts.
        ccs.doLayout();
               
        context.getExtension( MediationManager.class ).invokeLater( new Runnable() {
            @Override
            public void run() {
                // This is queued through invokeLater, so it runs after this update returns rather
                // than during it. fo is captured by the anonymous class and must stay effectively
                // final.
                _interest.register(
                        fo,
                        context,
                        MediationManager.SEMANTIC_UPDATE,
                        new MediationEventKind[] {
                                ModelerGraphicBridge.DIAGRAM_ADD,
                                ModelerGraphicBridge.GRAPHIC_PARENT_CHANGE } );
            }
        } );
        IlvManager diagramManager = ManagerUtil.getTopManager(graphic);
        // Subscribes this graphic to preference change and preference undo events from its diagram
        // hierarchy.
        registerHierarchyInterest( context, graphic, diagramManager,
                new MediationEventKind[] { PreferenceConstants.PREFERENCE_CHANGE,
                        PreferenceConstants.PREFERENCE_UNDO} );
    }

    // =======================================================================
    // FOR SHAPES
    // =======================================================================

    /**
     * Load up the ShapeList with Attributes and Associations Parse the
     * Preferences set to determine which elements of the list to show in the
     * class icon. The ClassShape does most of the work, just pass list in to be
     * updated.
     * 
     * C1 attributes: pref1 [pref2] 
     * C1 operations: pref1 [pref2] 
     * C1 nestedClassifier:
     * pref1 [pref2]
     * 
     */
    protected void loadAttributes(ModelerContext context, PreferenceStore prefStore, IlvGraphic pGraphic,
            ElementReferenceFactory erFactory, FacilityObject o, ListShape attributes) {

        // A null or hidden compartment is left untouched, old rows included. Otherwise it is
        // cleared and rebuilt on every update.
        if (attributes != null && attributes.isVisible()) {
            attributes.removeMembers();
           
                // Defaults used when no preference store is given: show everything, sorted by
                // name.
                boolean showStatics = true;
                boolean showAttributeType = true;
                boolean showVisibility = true;
                boolean sortAlpha =true;
              
                //space separated 
                final String all_VISIBILITY = "PUBLIC PROTECTED PACKAGE PRIVATE";
                // The filter is tested with indexOf, so a visibility is shown when its upper-case
                // name occurs anywhere in the string. For example, "PUBLIC PRIVATE" hides
                // PROTECTED and PACKAGE rows.
                String visiblityList = all_VISIBILITY;
                if (prefStore != null) {
                    showStatics = checkBoolean( prefStore, UMLPreferences.SHOW_ATTRIBUTE_STATIC );
                    showAttributeType = checkBoolean( prefStore, UMLPreferences.SHOW_ATTRIBUTE_TYPE );
                    showVisibility = checkBoolean( prefStore, UMLPreferences.SHOW_ATTRIBUTE_VISIBILITY );
                    sortAlpha = checkBoolean(prefStore, UMLPreferences.SORT_ATTRIBUTES_ALPHA);
                    visiblityList = fetchString(prefStore, UMLPreferences.ATTRIBUTE_VISIBILITY_FILTER,  all_VISIBILITY);
                   
                }

                // The exclude pattern must match the whole name, so "get.*" hides getName but not
                // doGet. Empty or invalid patterns give null, which means no filter.
                Pattern matchName = fetchRE( prefStore, UMLPreferences.ATTRIBUTE_EXCLUDE_FILTER);
                List<? extends FacilityObject>  attribList = fetchAttributes(o);
                   
                if (sortAlpha) {
                    // Sort a copy so the list returned by fetchAttributes is not reordered.
                    // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
                    List<FacilityObject> cloneList = new ArrayList<FacilityObject>();
                    for (FacilityObject obj: attribList) {
                        cloneList.add(obj);
                    }
                    Collections.sort(cloneList, new Comparator<FacilityObject>() {
                        public int compare(FacilityObject o1, FacilityObject o2) {
                            return ((String) o1.get(NamedElement.NAME)).compareTo((String) o2.get(NamedElement.NAME));
                        }
                    });   
                    attribList = cloneList;
                }
                MediationManager mm = context
                            .getExtension(MediationManager.class);
                ElementReference classRef = ElementReferenceManager
                            .getElementReference(pGraphic);
                
             
                AttributeSignatureHelper attSig = new AttributeSignatureHelper(false, showVisibility, showAttributeType, true);
               
              
                // Check whether the elements have been created on the graphic side;
                // if so, they are hidden and should be skipped(i.e. not displayed
                // in the compartment)
                Collection<ElementReference> hiddenShapes = getHiddenMembers( pGraphic );
                //save off fonts and colors to  help recreate rows
                Font savedFont = attributes.getShapeFont();
                Color savedColor = attributes.getShapeFontColor();
                for (FacilityObject fo : attribList) {
                    ElementReference foRef = erFactory.createFromElement( fo );
                    // Interest is registered for every attribute, including those filtered or
                    // hidden below. A change that brings one back into view is therefore still
                    // reported.
                    mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
                                    .registerInterest(pGraphic, classRef, foRef);
                    
                    // in case the multiplicity changed       
                    FacilityObject upperVal =  (FacilityObject) fo.get(Property.UPPER_VALUE);
                    if (upperVal != null) {
                        ElementReference upperRef = erFactory.createFromElement( upperVal );
                        mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
                                        .registerInterest(pGraphic, classRef, upperRef);
                    } 
                    
                    // in case the type of the attribute changed
                    FacilityObject type = (FacilityObject)fo.get(Property.TYPE);
                    if( type != null ) {
                        ElementReference typeRef = erFactory.createFromElement( type );
                        mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
                                        .registerInterest(pGraphic, classRef, typeRef);
                    }
                    
                    String attrName = (String) fo.get(Property.NAME);
                    String visibility = (String) fo.get(Property.VISIBILITY);    
                    // Visibility is upper-cased to match the filter. A missing value counts as
                    // PRIVATE for attributes, while operations default to PUBLIC.
                    if (visibility != null) {
                        visibility = visibility.toUpperCase();
                    }
                    else {
                        //default if none set in the model 
                        visibility = "private".toUpperCase();
                    }
                    boolean isStatic = (Boolean) fo.get(Property.IS_STATIC);
  
                    if ((matchName == null || !matchName.matcher(attrName).matches()) && (showStatics || !isStatic) && (visiblityList.indexOf(visibility)!= -1)) {
                        // Members hidden through MemberHideShowHandler get no row, but their
                        // interest stays registered above.
                        if( !( hiddenShapes.contains(foRef ) ) ){ 
                            // The new row is mapped to its element reference so the reference
                            // resolves to this row.
                            ListShapeMember lsm = attributes.addRow(null, attSig.getSignature(fo));
                            //add to ElementReferenceManager
                            context.getExtension( ElementReferenceManager.class ).setElementReference( foRef, lsm );                  
                        
                            // Font and color are read once before rows are added. Each row starts
                            // from the compartment font, and static attributes get an underlined
                            // derived font.
                            Font font = getStyledFont(savedFont, isStatic, false);
                            lsm.setFont(font);
                            lsm.setFontColor(savedColor);
                        }//not hidden
                    }//showstatics visibilty
                }//ForEAch
                attributes.invalidate();
                attributes.reDraw();
            } //set visible
        
    }

    /**
     * Get the list of nested classifiers from the parent and update the shape 
     * list of nested classifiers .
     */
    protected void loadNested(ModelerContext context, PreferenceStore prefStore, IlvGraphic pGraphic,
            ElementReferenceFactory erFactory, FacilityObject o, ListShape nested) {
        
        // Nested rows ignore preferences: no visibility or name filter, no sorting and no
        // hidden-member check apply.
        if (nested != null && nested.isVisible()) {
            nested.removeMembers();
                
            ElementReference classRef = ElementReferenceManager
            .getElementReference(pGraphic);
            MediationManager mm = context
                        .getExtension(MediationManager.class);
            
            List<? extends FacilityObject>  nestedList = fetchNestedClassifiers(o);
            SignatureHelper classifierSignature = new ClassifierSignatureHelper();
            for (FacilityObject fo : nestedList) {
                //not all model elements have a NestedClassifier association, but 
                //all inherit it so exclude Association and its subelemetns
                DynamicClass dc = (DynamicClass)fo.get( MOFObject.META_CLASS );
                // fetchNestedClassifiers can return Associations; they get no row here.
                if(!dc.isTypeOf( Association.ELEMENT$ )  ) {     
                    ListShapeMember anItem = nested.addRow(null, classifierSignature.getSignature(fo));              
                    ElementReference foRef = erFactory.createFromElement( fo );
                    context.getExtension( ElementReferenceManager.class ).setElementReference( foRef, anItem );
                    mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
                                .registerInterest(pGraphic, classRef, foRef);
                }
            }
            nested.invalidate();
            nested.reDraw();
        }
    }

    /**
     * Update the contents of the Operation ListShape, using the Preferences set
     * in the Modeler.prefs
     * 
     * The ClassShape calls us back after it has been instantiated, is visible
     * & is already in its network. Our role is to update the graphic with
     * attributes, operations.
     * 
     */
    protected void loadOperations(ModelerContext context, PreferenceStore prefStore, IlvGraphic pGraphic,            
            ElementReferenceFactory erFactory, FacilityObject o, ListShape opers) {

        // Same rule as the attributes compartment: null or hidden means untouched, otherwise
        // cleared and rebuilt.
        if (opers != null && opers.isVisible()) {
                opers.removeMembers();

                boolean showStatics = true;
                boolean showReturnType = true;
                boolean showVisibility = true;
                boolean showParameters = true;
                boolean showParameterNames = true;
                int showParamInt = 0;
                // Defaults mirror loadAttributes, and a showParamInt of 0 shows full parameters.
                boolean sortAlpha = true;
                if (prefStore != null) {
                    showStatics = checkBoolean(prefStore, UMLPreferences.SHOW_OPERATION_STATIC);
                    showReturnType = checkBoolean(prefStore, UMLPreferences.SHOW_OPERATION_TYPE);
                    showVisibility = checkBoolean(prefStore,UMLPreferences.SHOW_OPERATION_VISIBILITY);
                    showParamInt = fetchInt(prefStore, UMLPreferences.SHOW_PARAMETERS, showParamInt);
                    sortAlpha = checkBoolean(prefStore, UMLPreferences.SORT_OPERATIONS_ALPHA);     
                }
                final String all_VISIBILITY = "PUBLIC PROTECTED PACKAGE PRIVATE";
                String visiblityList = fetchString(prefStore, UMLPreferences.OPERATION_VISIBILITY_FILTER,  all_VISIBILITY);
              
                
                Pattern matchName = fetchRE(prefStore, UMLPreferences.OPERATION_EXCLUDE_FILTER);
                // 0 shows parameter names and types, 1 drops the names, and 2 or more drops the
                // parameter list. For example, 1 gives showParameters true and showParameterNames
                // false.
                showParameters = (showParamInt < 2); // 2 or more hides the parameters
                showParameterNames = (showParamInt < 1); // 1 or more hides the parameter names
                List<? extends FacilityObject> opersList = fetchOperations(o);
                if (sortAlpha) {
                    List<FacilityObject> cloneList = new ArrayList<FacilityObject>();
                    for (FacilityObject obj: opersList) {
                        cloneList.add(obj);
                    }
                    Collections.sort(cloneList, new Comparator<FacilityObject>() {
                        public int compare(FacilityObject o1, FacilityObject o2) {
                            return ((String) o1.get(NamedElement.NAME)).compareTo((String) o2.get(NamedElement.NAME));
                        }
                    });   
                    opersList = cloneList;
                }
                
                MediationManager mm = context
                            .getExtension(MediationManager.class);
                ElementReference classRef = ElementReferenceManager
                            .getElementReference(pGraphic);
          
                OperationSignatureHelper opersSig = new OperationSignatureHelper(
                            showParameters, showParameterNames, showVisibility,
                            showReturnType, false, true);
               
                // Check whether the elements have been created on the graphic side;
                // if so, they are hidden and should be skipped(i.e. not displayed
                // in the compartment)
                Collection<ElementReference> hiddenShapes = getHiddenMembers( pGraphic );
                Font savedFont = opers.getShapeFont();
                Color savedColor = opers.getShapeFontColor();
                for( FacilityObject fo : opersList ) { 
                    ElementReference foRef = erFactory.createFromElement( fo );
                    // Each operation and its parameters are registered before filtering, as with
                    // attributes, so filtered or hidden operations still report changes.
                    mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
                                    .registerInterest(pGraphic, classRef, foRef);

                    // in case the parameters change       
                    registerInterestInParameters(mm, pGraphic,        erFactory, classRef, fo);
                                       
                    String operName = (String) fo.get(Operation.NAME);
                    // Unlike attributes, operations without a visibility count as PUBLIC.
                    String visibility = (String) fo.get(Operation.VISIBILITY);  
                    if (visibility != null) {
                        visibility = visibility.toUpperCase();
                    }
                    else {
                        //default if none set in the model is Public
                        visibility = "public".toUpperCase();
                    }
                    boolean isStatic = (Boolean) fo.get(Operation.IS_STATIC);

                    if ((matchName == null || !matchName.matcher(operName).matches()) && (showStatics || !isStatic) && (visiblityList.indexOf(visibility)!= -1)) {
                        if( !( hiddenShapes.contains(foRef ) ) ){ 
                            ListShapeMember operationShape = opers.addRow(null, opersSig.getSignature(fo));
                           
                            //add to ElementReferenceManager
                            context.getExtension( ElementReferenceManager.class ).setElementReference( foRef, operationShape );                  
                            //style (underline) static and (italic) abstract members
                            boolean isAbstract = (Boolean)fo.get( Operation.IS_ABSTRACT );
                            // Static operations are underlined and abstract ones italic; both
                            // styles can apply at once.
                            Font font = getStyledFont(savedFont, isStatic, isAbstract);
                            operationShape.setFont(font);
                            operationShape.setFontColor(savedColor);
                        }//not hidden
                    }//showstatics visibilty
                }//ForEAch
                opers.invalidate();
                opers.doLayout();
            } //set visible
        
    }
    
    /**
     * Return the List of OwnedAttributes from the FacilityObject.
     * 
     * @param o
     * @return List of classes containing the attributes;
     */
    protected abstract List<? extends FacilityObject> fetchAttributes(FacilityObject o);
 
    /**
     * Return the List of Operations from the FacilityObject.
     * 
     * @param o
     * @return List of class containing the Operations
     */
    protected abstract List<? extends FacilityObject> fetchOperations(FacilityObject o);
        
    /**
     * Return the List of Nested Classifiers from the FacilityObject.
     * 
     * @param o
     * @return List of classes containing the nested Classifiers. 
     */    
    protected abstract List<? extends FacilityObject> fetchNestedClassifiers(FacilityObject o);
    
    /**
     * Return a boolean indicating if the FacilityObject is Abstract or not.
     * 
     * @param o
     * @return boolean true means that the FacilityObject is Abstract. 
     */      
    protected abstract boolean isAbstract(FacilityObject o) ;
   
    // =======================================================================
    // UTILITIES
    // =======================================================================
    private void updateNameShape(IlvGraphic graphic,FacilityObject o, ModelerContext context, ElementReferenceFactory erFactory){
        IlvGraphicBag shape = (IlvGraphicBag) graphic;
        
        // if is Abstract, set font style to italic
        SingleLineText nameShape = (SingleLineText)shape.getObject("name");
        // Only POSTURE_OBLIQUE counts as italic. The font changes only when the abstract flag and
        // the current posture disagree: getStyledFont adds the oblique posture, and a regular
        // posture takes it away.
        boolean isAbstract =  isAbstract(o);
        Font currentFont = nameShape.getFont();
        Map fontAttributes = currentFont.getAttributes();
        boolean isFontItalic = TextAttribute.POSTURE_OBLIQUE.equals(fontAttributes.get(TextAttribute.POSTURE));
        boolean fontNeedsChange = (isAbstract && !isFontItalic) || (!isAbstract && isFontItalic);
        if (fontNeedsChange) {
            Font newFont = isAbstract ? getStyledFont(currentFont, false, true)
                    : currentFont.deriveFont(Collections.singletonMap(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR));
            nameShape.setFont(newFont);
        }
        
        // when cutting a classifier shape from a diagram, we unregister
        // interest to be notified of changes to its namespace (for name change);
        // when we paste back, we need to register that interest again.
        // Ideally, we could register using FacilityObjectInterestNavigator, 
        // but by default in updateGraphic() we only handle
        //  events of a certain type. But this is a boot-strapping requirement
        //so we will do it in 'raw' form w/o the assistance of a Navigator.
        //
        FacilityObject owner = (FacilityObject)o.get(NamedElement.OWNER);
        // An element with no owner registers no namespace interest.
        if( owner != null ) {
            ElementReference classRef = ElementReferenceManager.getElementReference(graphic);
            ElementReference ownerRef = erFactory.createFromElement( owner );         
            
            MediationManager mm = context.getExtension( MediationManager.class );
            mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).registerInterest(graphic, classRef,  ownerRef);
        }
    }
    
    /**
     * Return a Font which has more styling applied to it. Don't modify the
     * original font. Base the derived Font on that one, though.
     *
     * Currently we can style for: Underlined and Italic
     *
     * @param origFont
     * @param staticFlag
     * @param abstractFlag
     * @return the styled font.
     */
    private Font getStyledFont(Font origFont, boolean staticFlag, boolean abstractFlag) {
        
        //return original if no style
        if(! ( staticFlag || abstractFlag ) ) {
            // With no style to add, the same Font instance is returned.
            return origFont;
        }
        
        // The original font's attributes are the base, so family, size and other styling carry
        // over. Underline and oblique posture are added on top.
        java.util.Map<TextAttribute, Object> fontAttr =(java.util.Map<TextAttribute, Object>) origFont.getAttributes();
        if (staticFlag) {
            fontAttr.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON );
        }
        if( abstractFlag) {
            fontAttr.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE );
        }
        
        //create a Font based on the original, with the new style attributes
        return new Font(fontAttr );
    }

    /**
     * Look up the ModelerConfig from the Graphic's nearest ConfigGraphic
     * and get the MemberHideShowHandler extension from it. Query it to get the
     * elements which shouldn't be displayed on the diagram.
     */
    private  Collection<ElementReference> getHiddenMembers( IlvGraphic classShape){
        // Hidden members come from the handler of the nearest config graphic.
        IlvGraphic configGraphic = ModelerConfig.getNearestConfigGraphic(classShape);
        ModelerConfig config = ModelerConfig.getConfig(configGraphic);
        MemberHideShowHandler handler = (MemberHideShowHandler)config.getExtension(MemberHideShowHandler.class);
       return handler.getHiddenShapes(classShape);
    }
  
    private void registerInterestInParameters(MediationManager mm,  IlvGraphic graphic,
            ElementReferenceFactory erFactory, ElementReference classRef, FacilityObject op) {
        // Every owned parameter is registered so that edits to a parameter reach this classifier
        // shape.
        List<? extends FacilityObject> params = (List<? extends FacilityObject>)op.get(Operation.OWNED_PARAMETER);
        for( FacilityObject param : params ) {
            ElementReference pRef = erFactory.createFromElement(param );
            
            mm.getInterestMap(MediationManager.SEMANTIC_UPDATE)
            .registerInterest(graphic, classRef, pRef);                 
        }    
    }

    /**
     * An unset preference reads as true, so missing values show members rather than hide them.
     */
    private static boolean checkBoolean(PreferenceStore store, PreferenceDefinition pref) {
        Boolean bool = (Boolean) store.getPreferenceValue( pref );
        if (bool != null) {
            return bool;
        }     
        //default to true if preference store cannot provide a value
        return true;
    }

    /**
     * A missing value returns defaultI with no range check. A negative count therefore acts like 0
     * in loadOperations.
     */
    protected static int fetchInt(PreferenceStore store, PreferenceDefinition pref, int defaultI) {
        Integer n  = (Integer)store.getPreferenceValue( pref );
        if (n != null) {
            return n;
        }     
        return defaultI;
    }
    
    /**
     * Returns null for a missing store and for unset, empty or uncompilable patterns, and callers
     * treat null as no filter.
     */
    private static Pattern fetchRE(PreferenceStore store, PreferenceDefinition pref) {
        Pattern pattern = null;
        String next = (store != null) ? (String)store.getPreferenceValue( pref) : null;
        if (next != null && next.length() > 0) {
            try {
                pattern = Pattern.compile(next);
            } catch (Exception pex) {
                // an invalid pattern means no filter
            }
        }
        return pattern;
    }

    /**
     * A missing store or an unset value falls back to defaultS. An empty string is returned as
     * is, and as a visibility filter it hides every member.
     */
    private static String fetchString(PreferenceStore store, PreferenceDefinition pref, String defaultS) {
        String s  = (store != null) ? (String)store.getPreferenceValue( pref ) : null;
        if (s != null) {
            return s;
        }     
        return defaultS;
    }
}
