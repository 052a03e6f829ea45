/*
 * Builds display text for a UML value specification by walking it through a query facility.
 * getText stores the element, clears the buffer and runs this object as a query on the element's
 * facility. The facility calls execute, which dispatches on metaclass and appends expressions,
 * opaque expressions and literals to a shared buffer, recursing into operands.
 */
package oracle.uml.v2.modeler.model.util;

import java.util.List;

import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Query;
import oracle.mof.model.QueryFacility;
import oracle.uml.v2.metamodel.Expression;
import oracle.uml.v2.metamodel.LiteralBoolean;
import oracle.uml.v2.metamodel.LiteralInteger;
import oracle.uml.v2.metamodel.LiteralSpecification;
import oracle.uml.v2.metamodel.LiteralString;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.OpaqueExpression;

/**
 * Builds the display text of a value specification.
 */
public class ValueSpecTextBuilder implements Query<String> {

	private FacilityObject _valueFO;
	
	/**
	 * The buffer is reused across calls, and getText clears it before each run.
	 */
	private StringBuilder _sb = new StringBuilder();
	
	private QueryFacility _qf;
	
    /**
     * Query<String>.execute
     */
    public String execute(final QueryFacility qf)
    {
    	// If execute runs before any getText call, there is no element and the result is an empty
    	// string.
    	if (_valueFO == null)
    		return "";
    	_qf = qf;
    	dealWithGeneral(_valueFO);
    	return _sb.toString();
    }
    
    public String getText(FacilityObject valueFO)
    {
		_valueFO = valueFO;
		_sb.setLength(0);
		// The state kept in fields is shared by the steps of one run, so calls on a single
		// instance must not overlap.
		return valueFO.getFacility().execute(this);
    }
    
    protected void dealWithGeneral(FacilityObject fo)
    {
    	DynamicClass dynClass = (DynamicClass)_qf.get(fo, MOFObject.META_CLASS);
        // The kinds are tested in this order, and an element of any other kind adds nothing to the
        // text.
        if (dynClass.isTypeOf(Expression.ELEMENT$)) {
        	dealWithExpression(fo);
        }
        else if (dynClass.isTypeOf(OpaqueExpression.ELEMENT$)) {
        	dealWithOpaqueExpression(fo);
        }
        else if (dynClass.isTypeOf(LiteralSpecification.ELEMENT$)) {
        	dealWithLiteral(fo);
        }
    }
    
    protected void dealWithExpression(FacilityObject expFO)
    {
    	// For example, symbol "+" with literal operands 1 and 2 gives "+(1, 2)", and an expression
    	// with no operands gives the symbol alone.
    	_sb.append(_qf.get(expFO, Expression.SYMBOL));
    	@SuppressWarnings("unchecked")
		List<? extends FacilityObject> opers = (List<? extends FacilityObject>) _qf.get(expFO, Expression.OPERAND);
    	if (opers.size() > 0)
    	{
    		_sb.append("(");
    		FacilityObject opFO = opers.get(0);
    		dealWithGeneral(opFO);
    		for (int i = 1; i < opers.size(); i++)
    		{
        		_sb.append(", ");
        		dealWithGeneral(opers.get(i));
    		}
    		_sb.append(")");
    	}
    }
    
    protected void dealWithLiteral(FacilityObject litFO)
    {
    	DynamicClass dynClass = (DynamicClass) _qf.get(litFO, MOFObject.META_CLASS);

    	if (dynClass.isTypeOf(LiteralBoolean.ELEMENT$))
            _sb.append(_qf.get(litFO, LiteralBoolean.VALUE));
    	else if (dynClass.isTypeOf(LiteralInteger.ELEMENT$))
            _sb.append((String)_qf.get(litFO, LiteralInteger.VALUE));
    	else if (dynClass.isTypeOf(LiteralString.ELEMENT$))
            _sb.append((String)_qf.get(litFO, LiteralString.VALUE));
    	else if (dynClass.isTypeOf(LiteralUnlimitedNatural.ELEMENT$))
            _sb.append((String)_qf.get(litFO, LiteralUnlimitedNatural.VALUE));
    }
    
    protected void dealWithOpaqueExpression(FacilityObject expFO)
    {
    	@SuppressWarnings("unchecked")
		List<? extends String> languages = (List<? extends String>) _qf.get(expFO, OpaqueExpression.LANGUAGE);
    	@SuppressWarnings("unchecked")
		List<? extends String> bodies = (List<? extends String>) _qf.get(expFO, OpaqueExpression.BODY);
    	// Each body is prefixed by "{language} " when a language exists at the same index, and
    	// bodies are joined with no separator. For example, languages ["OCL"] and bodies ["x > 0",
    	// "y"] give "{OCL} x > 0y".
    	for (int i = 0; i < bodies.size(); i++)
    	{
    		if (languages.size() > i)
    		{
    			_sb.append("{");
    			_sb.append(languages.get(i));
    			_sb.append("} ");
    		}
    		_sb.append(bodies.get(i));
    	}
   }
	
}
