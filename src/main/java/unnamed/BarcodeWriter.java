/*
 * Lays out a 12-digit barcode on top of Ean13Writer, with digits held as character codes so that
 * '0' is 48. decodeHeader keeps input only when filtering leaves exactly 11 digits. unpack appends
 * a check digit to make 12. getCells turns the 12 digits into four text labels placed along the
 * bar. getSegments fills a 59-entry module array with guard and digit patterns.
 */
package unnamed;

import com.app.core.view.table.Label;

public class BarcodeWriter extends Ean13Writer {
  /**
   * Sets the inherited layout fields for this barcode kind; the margins are uneven, 2 on the left
   * and top and 1 on the right and bottom.
   */
  public BarcodeWriter() {
    this.mode = 40;
    this.heightRatio = 0.932653F;
    this.marginLeft = 2;
    this.marginTop = 2;
    this.marginRight = 1;
    this.marginBottom = 1;
    this.extraPadding = 2;
    this.enlargeFlags = 0;
  }

  @Override
  public int[] decodeHeader(int[] digits){
    digits = TokenParser.filterLow(digits);
    int[] copy = null;
    // Any count other than 11 after filtering yields null rather than a copy, so callers must
    // handle a null result.
    if (digits.length == 11) {
      copy = new int[11];
      System.arraycopy(digits, 0, copy, 0, 11);
    }
    return copy;
  }

  @Override
  public final Label[] getCells(int[] digits, boolean flag){
    boolean trace = Ean13Writer.traceEnabled;
    // unpack adds the check digit, and the label texts below read up to index 11, so str must hold
    // at least 12 characters.
    String str = IntArrays.intArrayToString(unpack(digits));
    Label[] cells = new Label[4];
    Label first = cells[0] = new Label();
    // Digits 1 to 5 fill the left half between spans 3 and 27 and digits 6 to 10 the right half
    // between 32 and 56; the leading digit and the check digit sit outside these halves with their
    // own anchors.
    first.text = str.substring(1, 6);
    first.span1 = 3;
    first.span2 = 27;
    first.span3 = 0;
    first.span4 = labelStyle;
    Label second = cells[1] = new Label();
    second.text = str.substring(6, 11);
    second.span1 = 32;
    second.span2 = 56;
    second.span3 = 0;
    second.span4 = labelStyle;
    Label third = cells[2] = new Label();
    third.text = str.substring(0, 1);
    third.span1 = 0;
    third.span2 = 3;
    third.anchor = 7;
    third.span3 = 2;
    third.span4 = labelStyle;
    Label fourth = cells[3] = new Label();
    fourth.text = str.substring(11, 12);
    fourth.span1 = 55;
    fourth.span2 = 58;
    fourth.anchor = 9;
    fourth.span3 = 2;
    fourth.span4 = labelStyle;
    if (trace)
      BarcodeBase.traceCount++;
    return cells;
  }

  // Appends the check digit, weighting digits 3 and 1 alternately from the right.
  @Override
  public final int[] unpack(int[] digits){
    boolean trace = Ean13Writer.traceEnabled;
    int sum = 0;
    for (int j = 0, k = digits.length; j < k; j++) {
      int n = digits[k - 1 - j];
      int weight = (j % 2 == 0) ? 3 : 1;
      // An entry outside the codes '0' to '9' adds nothing to the sum but still counts toward the
      // alternating weight of the entries after it.
      if (n >= '0' && n <= '9')
        sum = (n - 48) * weight + sum;
      if (trace)
        break;
    }
    // Example: for 03600029145, the weights from the right give a sum of 58, so check is (10 - 8)
    // % 10 = 2; the outer % 10 turns a sum ending in 0 into 0 instead of 10.
    int check = (10 - sum % 10) % 10;
    int[] result = new int[digits.length + 1];
    // The check digit is stored as a character code (+48) like the input, and the original digits
    // are copied ahead of it.
    result[digits.length] = check + 48;
    System.arraycopy(digits, 0, result, 0, digits.length);
    return result;
  }

  @Override
  public final BarModule[] getSegments(int[] digits){
    boolean trace = Ean13Writer.traceEnabled;
    BarModule[] modules = new BarModule[59];
    for (int i = 0; i < 59; i++) {
      modules[i] = new BarModule();
      if (trace)
        break;
    }
    // appendPattern returns the next free index, so j threads in order through the start guard,
    // the left digits, the center guard, the right digits and the end guard.
    int leftStart = Ean13Writer.appendPattern(modules, 0, Ean13Writer.startPattern, true);
    int j = leftStart;
    for (int i = 0; i < 6; i++) {
      int m = digits[i] - 48;
      // A non-digit code is skipped without advancing j, so its slots stay as fresh default
      // modules.
      if (m >= 0 && m <= 9)
        j = Ean13Writer.appendPattern(modules, j, Ean13Writer.leftOddPatterns[m], false);
      if (trace)
        break;
    }
    // Only the left digit range, from leftStart up to j, is passed to setPatternWidths, so the
    // guards on either side are outside this call.
    Ean13Writer.setPatternWidths(modules, leftStart, j, 3, this.heightRatio);
    int rightStart = Ean13Writer.appendPattern(modules, j, Ean13Writer.centerPattern, false);
    j = rightStart;
    // Reads digits[6] through digits[11], so the array must hold 12 entries, such as the output of
    // unpack.
    for (int i = 6; i < 12; i++) {
      int m = digits[i] - 48;
      if (m >= 0 && m <= 9)
        j = Ean13Writer.appendPattern(modules, j, Ean13Writer.rightPatterns[m], true);
      if (trace)
        break;
    }
    Ean13Writer.setPatternWidths(modules, rightStart, j, 3, this.heightRatio);
    // The end guard reuses startPattern.
    Ean13Writer.appendPattern(modules, j, Ean13Writer.startPattern, true);
    return modules;
  }
}
