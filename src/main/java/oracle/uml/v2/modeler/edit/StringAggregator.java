package oracle.uml.v2.modeler.edit;

import java.util.List;

/**
 *  Based on a separator string, this class aggregates strings in a given list
 *  into a single string value.  
 */  
public class StringAggregator {
  private String _aggregSeparator;
  
  public StringAggregator(String aggregSeparator) {
    _aggregSeparator = aggregSeparator;
  }
  
  /**
   *  From a list of strings, build a composite string, starting at a given
   *   index position in the list.
   *
   *  @param strList the list of strings
   * 
   *  @param startingPos the list position to start with.
   *
   *  @return the aggregated string.
   */
  public String build(List<String> strList, int startingPos) {
    // A start index at or past the end gives "", so a parameter written without a colon gets an
    // empty type.
    if (startingPos >= strList.size()) {
      return "";
    }  
    // For example, ["a","b","c"] from index 1 with ":" gives "b:c".
    StringBuilder strBuilder = new StringBuilder(strList.get(startingPos));
    for (int j = startingPos + 1; j < strList.size(); j++) {
      strBuilder.append(_aggregSeparator);
      strBuilder.append(strList.get(j));
    }  
    return strBuilder.toString();
  }
}
