package com.app.core.view.table;

import unnamed.CharDecoder;
import unnamed.Style;

/**
 * Padding box placed around a cell's margin box.
 *
 * <br/>
 *
 * The four offsets are added on each side of the enclosed content when the owning
 * {@link com.app.core.view.table.TableCell} lays itself out.
 */

class CellPadding extends Cell {

  public int paddingLeft= 0;
  public int paddingRight= 0;
  public int paddingTop= 0;
  public int paddingBottom= 0;

  static {
    String[] texts= new String[7];
    for (int n= 0; n < texts.length; n++) {
      texts[n]= CharDecoder.decode(unmask(""));
    }
  }

  // Reverses the character masking applied to stored strings.
  private static char[] unmask(String masked) {
    char[] chars= masked.toCharArray();
    for (int i= 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key= 59; break;
        case 1: key= 14; break;
        case 2: key= 29; break;
        case 3: key= 17; break;
        default: key= 106;
      }
      chars[i]= (char) (chars[i] ^ key);
    }
    return chars;
  }

  public CellPadding() {
    super(Style.PRIMARY);

  }

}
