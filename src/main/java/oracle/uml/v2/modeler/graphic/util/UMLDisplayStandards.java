package oracle.uml.v2.modeler.graphic.util;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;

/** 
 * This class is used for uml specific display issues in a diagram
 */
public final class UMLDisplayStandards
{
  private UMLDisplayStandards()
  {}

  /**
   * Returns a copy of the original font modified with the requested attributes (underline, italics)
   *
   * @param origFont the original font
   * @param staticFlag a flag indicating whether or not the attribute/operation is static
   * @param abstractFlag a flag indicating whether or not the attribute/operation is abstract
   *
   * @return a modified copy of the original font, or the original font if neither flag is set
   */
  @SuppressWarnings("unchecked")
  public static Font getStyledFont(final Font origFont,
                                   final boolean staticFlag,
                                   final boolean abstractFlag)
  {
    // When neither flag is set, this returns the same Font instance, not a copy.
    if (!staticFlag && !abstractFlag)
    {
      return origFont;
    }
    Map<TextAttribute, Object> fontAttr = 
      (Map<TextAttribute, Object>)origFont.getAttributes();
    // Follows the UML convention: static members are underlined and abstract members are shown in
    // italics, using oblique posture.
    if (staticFlag)
    {
      fontAttr.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    }
    if (abstractFlag)
    {
      fontAttr.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
    }
    return new Font(fontAttr);
  }
}
