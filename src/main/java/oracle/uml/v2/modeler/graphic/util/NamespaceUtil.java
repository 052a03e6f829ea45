package oracle.uml.v2.modeler.graphic.util;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.config.CreateContext;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Query;
import oracle.mof.model.QueryFacility;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.model.util.ClassToPropertyUtil;
import oracle.uml.v2.modeler.model.util.SearchByPropertyValue;

/**
 * Utility methods for finding or creating namespaces (packages)
 */
public final class NamespaceUtil
{
    /** Characters to split a path by: '/' or '$' */
    public static final String s_URL_SEPARATORS_PARSE = "/$";

    private NamespaceUtil()
    {}


  /**
   * Finds or creates a package in the same package as the diagram
   *
   * @param createCtxt create context containing the diagram node
   * @param transactionPeer the transaction context
   * @return the found or created package
   */
  public static FacilityObject findOrCreatePackage(final CreateContext createCtxt,
                                                   final Transaction transactionPeer)
  {
    final URL diagramNodeURL = createCtxt.getIdeContext().getNode().getURL();

    return findOrCreateNamespaceFromURL(diagramNodeURL, createCtxt.getIdeContext(), transactionPeer);
  }

  /**
   * Finds the most likely namespace for the parent graphic of the create context.
   * The parent graphics are walked upwards until one references a model element;
   * if that element is a {@code FacilityObject} it is used. Otherwise the namespace
   * is found or created from the diagram node URL.
   *
   * @param createCtxt the create context
   * @param transactionPeer  the transaction context to use for the required model modifications.
   *
   * @return  the namespace package
   */
  public static FacilityObject findOrCreateNamespace(final CreateContext createCtxt,
                                                     final Transaction transactionPeer)
  {
    Object selectedElement = getParentReference(createCtxt);

    if (selectedElement instanceof FacilityObject)
    {
      return (FacilityObject)selectedElement;
    }

    //for anything else, use the diagram namespace
    final URL diagramNodeURL = createCtxt.getIdeContext().getNode().getURL();

    return findOrCreateNamespaceFromURL(diagramNodeURL, createCtxt.getIdeContext(), transactionPeer);
  }

  /**
   * Finds or creates a package for the given path.
   * @param packagePath package path separated by '/' or '$'
   * @param transactionPeer Transaction peer to execute query in
   * @return The found package, or the innermost package created for the
   * path segments that did not match
   */
  public static FacilityObject findOrCreateNamespace(final String packagePath,
                                                     final Transaction transactionPeer)
  {
    return findOrCreateNamespaceFromPath(packagePath, transactionPeer);
  }

  /**
   * Walks from the parent graphic up through its graphic bags and returns the first model element
   * a graphic's reference resolves to, or null when the top is reached. Any item that is not an
   * IlvGraphic is cast to IlvGraphicBag.
   */
  private static Object getParentReference(final CreateContext createCtxt)
  {
    final Object parent = createCtxt.getParentGraphic();
    Object element = null;
    Object currentItem = parent;
    // A reference that resolves to null does not stop the walk; the search carries on with the
    // enclosing bag.
    while ((currentItem != null) && (element == null))
    {
      IlvGraphic parentGraph;
    
      if (currentItem instanceof IlvGraphic)
      {
        parentGraph = (IlvGraphic)currentItem;
        ElementReference ref = ElementReferenceManager.getElementReference(parentGraph);
        if (ref != null)
        {
          element = ref.get(createCtxt.getIdeContext());
        }
        currentItem = parentGraph.getGraphicBag();
      }
      else
      {
        currentItem = ((IlvGraphicBag)currentItem).getGraphicBag();
      }
    }
    return element;
  }


	/**
	 * Query that matches path segments against nested packages, starting from the facility roots.
	 * It records the deepest matched package and, in path order, every segment after the first
	 * miss.
	 */
	private static class MatchPackages implements Query<FacilityObject>
	{
	  private String _path;
	  private FacilityObject _lastPackage;
	  private List<String> _leftOverPackages = new ArrayList<String>();
	  private String _sep;
	  private SearchByPropertyValue<String> _search =
	      new SearchByPropertyValue<String>(NamedElement.NAME);

	  MatchPackages(final String packagePath, final String sep)
	  {
	    _path = packagePath;
	    _sep = sep;
    }
	  
	  MatchPackages(final String packagePath)
	  {
	    this(packagePath, s_URL_SEPARATORS_PARSE);
	  }

	  public FacilityObject getLastMatchingPackage()
	  {
	    return _lastPackage;
	  }

	  public List<String> getLeftOverPackages()
	  {
	    return _leftOverPackages;
	  }

	  @Override
	  @SuppressWarnings("unchecked")
	  public FacilityObject execute(QueryFacility queryFacility)
	  {
	    // Separators are not returned as tokens and empty segments are skipped, so "/a//b$c"
	    // yields a, b, c.
	    StringTokenizer tokenizer =
	      new StringTokenizer(_path, _sep, false);
	    // start with package root
	    Collection<? extends FacilityObject> elements =
	      (Collection<? extends FacilityObject>)queryFacility.getRoots();
	    while (tokenizer.hasMoreTokens())
	    {
	      String name = tokenizer.nextToken();

	      // get list of namespaces with matching name
	      FacilityObject foundPack = _search.search(queryFacility, elements, name);

	      if (foundPack != null)
	      {
	        _lastPackage = foundPack;	        
	        DynamicClass dClass = 
	          (DynamicClass)queryFacility.get(_lastPackage, MOFObject.META_CLASS);
	        
	        // The next segment is searched only among the members owned by the matched package,
	        // found through the owning property of its metaclass.
	        elements = (Collection<? extends FacilityObject>)
	          queryFacility.get(_lastPackage, 
	                            ClassToPropertyUtil.getClassifierOwningProperty(dClass));
	      }
	      else
	      {
	        // After the first miss, elements is null and every later segment also goes to the
	        // leftovers. The creating code relies on this list keeping path order.
	        _leftOverPackages.add(name);
	        elements = null;
	      }
	    }
	    // This is null when the first segment does not match or the path has no tokens.
	    return _lastPackage;
	  }
	}

  private static FacilityObject findOrCreateNamespaceFromURL(final URL diagramURL,
                                                             final Context ideContext,
                                                             final Transaction transactionPeer)
  {
    String packagePath = getPackagePath(ideContext.getProject(), diagramURL);
    return findOrCreateNamespaceFromPath(packagePath, transactionPeer);
  }

  /**
   * Creates each leftover segment as a package nested in the previous one. For example, if only
   * "com" exists, "com/acme/ui" creates acme under com and ui under acme, and returns ui. If
   * nothing matched, the first created package gets no owner.
   */
  private static FacilityObject findOrCreateNamespaceFromPath(final String packagePath, final Transaction transactionPeer)
  {
    MatchPackages matcher = new MatchPackages(packagePath);
    FacilityObject found = transactionPeer.execute(matcher);
    List<String> leftOvers = matcher.getLeftOverPackages();
    if (leftOvers.size() > 0)
    {
      TransactionObject transPack = 
        found == null ? null : transactionPeer.getTransactionObject(found);
      for (String pName : leftOvers)
      {
        TransactionObject tObject = transactionPeer.createInstance(UMLPackage.ELEMENT$);
        tObject.set(NamedElement.NAME, pName);
        // transPack is null only for the first created package, and only when no segment matched.
        if (transPack != null)
        {
          List<TransactionObject> ownedMembers =
            (List<TransactionObject>) 
              transPack.get(UMLPackage.PACKAGED_ELEMENT);
          ownedMembers.add(tObject);
        }
        transPack = tObject;
      }
      found = transPack;
    }
    return found;
  }

	/**
	 * Returns the parent folder of the element relative to the project contents. For example,
	 * ".../src/com/acme/d.diagram" with content root src gives "com/acme". When that path is null
	 * or empty, the lowercased project file name is used instead.
	 */
	public static String getPackagePath(Project project, URL elementPath)
	{
	   URL path = URLFileSystem.getParent(elementPath);
    ProjectContent pc = ProjectContent.getInstance(project);
    ContentSet contentSet = pc.getAllContents();
    String packagePath = contentSet.toRelativePath(path);
    
    if (packagePath != null && !"".equals(packagePath))
    {
      return packagePath;
    }
    else
    {
      return URLFileSystem.getName(project.getURL()).toLowerCase();
    }
	}

  /**
   * Returns the package for a given fully-qualified package name.
   * 
   * @param facility  the facility to execute the query in
   * @param packageQName  the fully-qualified package name where segments are 
   * separated by the period character.
   * @return the package or {@code null} if the
   * package is not found.
   */
  public static FacilityObject findPackage(Facility facility, String packageQName)
  {
    // Segments are split on '.' here. The method returns null unless every segment matched; an
    // empty name has no tokens, so lastPack is null and null is returned.
    MatchPackages matcher = new MatchPackages(packageQName, ".");
    FacilityObject lastPack = facility.execute(matcher);
    if (matcher.getLeftOverPackages().size() == 0)
    {
      return lastPack;
    }
    return null;
  }
}
