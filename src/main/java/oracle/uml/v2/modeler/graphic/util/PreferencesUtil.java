package oracle.uml.v2.modeler.graphic.util;

import java.util.regex.Pattern;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceStore;

/**
 * Encapsulates the methods required to extract the modeler preferences into the graphics
 * 
 */
public final class PreferencesUtil
{
  private PreferencesUtil()
  {}

  /**
   * Returns the preference value as a boolean value.
   *
   * @param store  The preference store
   * @param pref   The specific preference to be checked
   * @return the preference value, or true if it is not set
   */
  public static boolean checkBoolean(final PreferenceStore store, final
      PreferenceDefinition pref)
  {
    // A stored value that is not a Boolean makes this cast throw ClassCastException.
    Boolean v = (Boolean)store.getPreferenceValue(pref);
    
    // Defaults to true when the preference is not set.
    if (v != null)
    {
      return v;
    }

    return true;
  }

  /**
   * Returns a integer preference.
   *
   * @param store The preference store
   * @param pref  The specific preference to be searched
   * @param defaultValue The value returned if the preference has not been set
   * @return the preference value, or the default if it is not set
   */
  public static int fetchInt(final PreferenceStore store, final
      PreferenceDefinition pref, final int defaultValue)
  {
    // A stored value that is not an Integer makes this cast throw ClassCastException.
    Integer number = (Integer)store.getPreferenceValue(pref);

    if (number != null)
    {
      return number;
    }
    return defaultValue;
  }

  /**
   * Returns a regular expression preference.
   *
   * @param store  The preference store
   * @param pref   The specific preference to be searched
   * @return The compiled Pattern object or null if the store is null, the preference is not
   * set or the pattern cannot be compiled
   */
  public static Pattern fetchRE(final PreferenceStore store, final
      PreferenceDefinition pref)
  {
    String expr = (store != null) ? (String)store.getPreferenceValue(pref) : null;
      Pattern pattern = null;

      // An empty expression counts as unset. The method returns null, and callers then apply no
      // filter.
      if ((expr != null) && (expr.length() > 0))
      {
        try
        {
          pattern = Pattern.compile(expr);
        }
        catch (Exception error)
        {
          pattern = null;
        }
      }
      return pattern;
    }
    
  /**
   * Returns a string preference or a default if preference has not been set.
   *
   * @param store      The preference store
   * @param pref       The specific preference to be searched
   * @param defaultValue  The default value for the string if the store is null or the preference
   * has not been set
   * @return The string representing the preference
   */
  public static String fetchString(final PreferenceStore store, final
      PreferenceDefinition pref, final String defaultValue)
  {
    String s = (store != null) ? (String)store.getPreferenceValue(pref) : null;

    // Only null falls back to the default; a stored empty string is returned as it is.
    if (s != null)
    {
      return s;
    }
    return defaultValue;
  }
}
