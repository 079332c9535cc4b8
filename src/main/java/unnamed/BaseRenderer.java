/*
 * Draws a formula onto an Android Canvas from the settings held in this renderer's public fields.
 * draw copies those fields into a fresh RenderParams through copySettingsTo and encodes the text
 * into the parser's integer code array. It then builds an Atom chosen by the parameter type,
 * copies range-checked settings onto it and rejects codes the atom does not accept. The atom's
 * layout output is split into main and label codes and loaded into the TableCell, which is
 * aligned, sized and drawn over a filled background rectangle. measureBox runs on the early-exit
 * paths and again after drawing, and every throwable leaves draw through rethrow with its type
 * unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.formula.render.engine.atoms.box.ArcAtom;
import com.formula.render.engine.atoms.box.BoxAtom;
import com.raldemex.engine.core.matrix.datamatrix.DataMatrixWriter;
import com.formula.render.engine.atoms.script.MultiscriptAtom;
import com.formula.render.engine.atoms.stretch.StretchAtom;
import com.formula.render.engine.atoms.table.CaseAtom;
import com.formula.render.engine.atoms.table.ChoiceAtom;
import com.formula.render.engine.atoms.table.ColumnsAtom;
import com.formula.render.engine.atoms.table.FlagAtom;
import com.formula.render.engine.atoms.table.GroupAtom;
import com.formula.render.engine.atoms.table.TableAtom;
import com.app.core.view.table.TableCell;

import java.io.Serializable;

/**
 * Caller-facing settings that copySettingsTo moves into each render; state is replaced on every
 * draw call and metrics on every measureBox call.
 */
public abstract class BaseRenderer implements Serializable {
	/**
	 * Source text; draw encodes it into parser.prefixCodes after copying it into RenderParams.
	 */
	public String text = "";
	public boolean inline = false;
	/**
	 * Expected to be 0, 1 or 2; copySettingsTo swaps 1 and 2 when deriving alignMode.
	 */
	public int alignment = 0;
	public float bottomMargin = 0.0f;
	public float rightMargin = 0.0f;
	public float topMargin = 0.0f;
	public float leftMargin = 0.0f;
	/**
	 * Copied unchanged into RenderParams.textSize on every draw.
	 */
	public int textSize = 72;
	/**
	 * firstStyle ends up as the cell's vertAlign and secondStyle as its textAlign, by way of the
	 * RenderParams copies.
	 */
	public Style firstStyle = Style.DISPLAY;
	public Style secondStyle = Style.TEXT;
	/**
	 * Holds the RenderParams of the most recent draw call, which measureBox receives once that
	 * call ends.
	 */
	public RenderParams state;
	public Spacing metrics = new Spacing();

	
	/**
	 * Besides copying fields, resets per-pass values on target: wrapped false, level 1, renderMode
	 * 0 and both shifts 0. These are the values draw later passes to resize and uses to choose the
	 * rectangle orientation.
	 */
	public void copySettingsTo(RenderParams target) {
		target.text = this.text;
		target.inline = this.inline;
		target.wrapped = false;
		target.level = 1;
		// Example: alignment 1 gives alignMode 2, alignment 2 gives 1, and 0 or any out-of-range
		// value such as 7 or -1 gives 0.
		switch (this.alignment) {
			case 0:
				target.alignMode = 0;
				break;
			case 1:
				target.alignMode = 2;
				break;
			case 2:
				target.alignMode = 1;
				break;
			default:
				target.alignMode = 0;
				break;
		}
		target.leftMargin = this.leftMargin;
		target.topMargin = this.topMargin;
		target.rightMargin = this.rightMargin;
		target.bottomMargin = this.bottomMargin;
		target.textSize = this.textSize;
		// renderMode 0 makes draw lay the background rectangle with the cell's computed width
		// along x.
		target.renderMode = 0;
		target.shiftX = 0.0f;
		target.shiftY = 0.0f;
		target.secondStyle = this.secondStyle;
		target.firstStyle = this.firstStyle;
	}

	
	/**
	 * Replaces metrics with a fresh Spacing and has state.cell recompute its height and width,
	 * twice each, or three times each when alignMode is 0. state.cell must already be set, so draw
	 * calls this only after its own RenderParams exists.
	 */
	public final void measureBox(RenderParams state) {
		this.metrics = new Spacing();
		String text = state.text;
		state.cell.computeHeight();
		int increment = state.cell.extraTop;
		if (state.alignMode == 0) {
			state.cell.computeHeight();
			int increment2 = state.cell.extraTop;
		}
		RenderParams state2 = state;
		Spacing spacing = this.metrics;
		state2.cell.computeWidth();
		int increment3 = state2.cell.extraLeft;
		RenderParams state3 = state2;
		if (state3.alignMode == 0) {
			state3.cell.computeWidth();
			int increment4 = state3.cell.extraLeft;
		}
		spacing.getClass();
		RenderParams state4 = state3;
		Spacing spacing2 = this.metrics;
		state4.cell.computeHeight();
		int increment5 = state4.cell.extraTop;
		spacing2.getClass();
		RenderParams state5 = state4;
		Spacing spacing3 = this.metrics;
		state5.cell.computeWidth();
		int increment6 = state5.cell.extraLeft;
		spacing3.getClass();
	}

	
	/**
	 * Each call replaces state with a new RenderParams. Failed checks throw RenderException, and
	 * any throwable, checked or not, reaches the caller unchanged through rethrow.
	 */
	public final void draw(Canvas canvas, RectF rect) {
		try {
			this.state = new RenderParams();
			RenderParams state = this.state;
			copySettingsTo(state);
			// Receives Style.DISPLAY before filling the background, then is handed to the cell for
			// drawing.
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			RenderParams state2 = this.state;
			// Snapshot of the shared static counter taken before rendering; a nonzero value stops
			// mode-1 rendering below and sets the value the counter is raised from after drawing.
			int visitCount = RenderParams.counter;
			FormulaParser parser = state2.parser;
			Options options = parser.options;
			// inlineMode enables the '~' sequences that writeCode turns into codes in both
			// encoding loops.
			options.inlineMode = state2.inline;
			int renderFlag = state2.type;
			// Type 26 always renders in mode 1, whatever mode the parameters held.
			if (renderFlag == 26) {
				state2.mode = 1;
			}
			// In mode 1 only types 26, 102 and 103 go on, and only when the counter snapshot is 0
			// and the parser accepts the text. Otherwise measureBox runs and draw returns without
			// drawing. For example, type 11 in mode 1 returns at once, while type 102 with counter
			// 0 and a valid pattern switches on displayMode and continues.
			if (state2.mode == 1) {
				if (renderFlag != 26 && renderFlag != 102 && renderFlag != 103) {
					measureBox(this.state);
					return;
				}
				// Set before the pattern check, so an accepted mode-1 text always takes the
				// display encoding below.
				options.displayMode = true;
				if (visitCount != 0 || !parser.isValidPattern(state2.text)) {
					measureBox(this.state);
					return;
				}
			}
			String text = state2.text;
			// The encoding loops read parser.input and parser.label rather than the local copies,
			// so both must be assigned first.
			parser.input = text;
			parser.label = state2.label;
			encode: {
				// Display encoding. A '(' run becomes a group marker followed by the run's
				// characters, and a second pass then regroups those markers with their digits.
				if (parser.options.displayMode) {
					int valueChar = FormulaParser.flag;
					// Input producing more than 8000 codes throws ArrayIndexOutOfBoundsException,
					// which leaves draw through rethrow.
					int[] outputBuffer = new int[8000];
					int length = text.length();
					int loopIndex = 0;
					int outputIndex = 0;
					while (loopIndex < length) {
						char currentChar = parser.input.charAt(loopIndex);
						// writeCode fills scheme: index 0 is the count tested below, index 1 a
						// code and index 2 its value. A count of 1 records the code with value 0.
						int[] scheme = new int[11];
						scheme[0] = 0;
						int matchLen;
						if (parser.options.inlineMode && currentChar == '~') {
							matchLen = parser.writeCode(scheme, loopIndex, length);
						} else {
							matchLen = 0;
						}
						int schemeCount = scheme[0];
						emitted: {
							plain: {
								// A '~' sequence advances loopIndex by its match length, never by
								// a negative one, plus the usual one step at the loop end.
								if (schemeCount > 0) {
									if (matchLen <= 0) {
										matchLen = 0;
									}
									loopIndex += matchLen;
									if (schemeCount < 2) {
										parser.context.addEntry(scheme[1], 0, outputIndex);
										if (valueChar != 0) {
											parser.context.addEntry(scheme[1], scheme[2], outputIndex);
										}
									} else {
										parser.context.addEntry(scheme[1], scheme[2], outputIndex);
									}
									int emitCondition = scheme[1];
									if (emitCondition == 2752768 || emitCondition == 2754560) {
										outputBuffer[outputIndex++] = scheme[2];
									}
									int colorCode = scheme[1];
									// A group-marker code from a sequence is emitted as is, except
									// at output position 0, where 16 is added to it, just as for
									// '(' groups below.
									if (colorCode >= 1704194 && colorCode <= 1704199) {
										if (outputIndex != 0) {
											outputBuffer[outputIndex++] = colorCode;
											if (valueChar == 0) {
												break emitted;
											}
										}
										outputBuffer[outputIndex++] = scheme[1] + 16;
										if (valueChar != 0) {
											break plain;
										}
									}
									break emitted;
								}
							}
							if (currentChar == '(') {
								// Count the characters up to the closing parenthesis
								int scanIndex = loopIndex + 1;
								int groupLength = 0;
								while (scanIndex < length && parser.input.charAt(scanIndex) != ')') {
									groupLength++;
									scanIndex++;
									if (valueChar != 0) {
										break;
									}
								}
								int groupCode;
								// With the flag at 0, each case breaks at once, so lengths 2 to 7
								// map to consecutive markers and every other length, such as 0, 1
								// or 8, uses the length-2 marker.
								switch (groupLength) {
									case 2:
										if (valueChar == 0) {
											groupCode = 1704194;
											break;
										}
									case 3:
										if (valueChar == 0) {
											groupCode = 1704195;
											break;
										}
									case 4:
										if (valueChar == 0) {
											groupCode = 1704196;
											break;
										}
									case 5:
										if (valueChar == 0) {
											groupCode = 1704197;
											break;
										}
									case 6:
										if (valueChar == 0) {
											groupCode = 1704198;
											break;
										}
									case 7:
										groupCode = 1704199;
										break;
									default:
										groupCode = 1704194;
										break;
								}
								parser.context.addEntry(groupCode, 0, loopIndex);
								// Only a group opening the output is emitted as marker plus 16,
								// and that form is what the regrouping pass checks at index 0. For
								// example, "(123)" at the start gives 1704211, 49, 50, 51, and
								// loopIndex moves from 0 past the ')' to 5.
								if (outputIndex != 0) {
									outputBuffer[outputIndex++] = groupCode;
									if (valueChar != 0) {
										outputBuffer[outputIndex++] = groupCode + 16;
									}
								} else {
									outputBuffer[outputIndex++] = groupCode + 16;
								}
								for (int charIndex = 0; charIndex < groupLength; charIndex++) {
									outputBuffer[outputIndex++] = parser.input.charAt(loopIndex + charIndex + 1);
									if (valueChar != 0) {
										break;
									}
								}
								// Skips the group's characters here; the shared loopIndex++ below
								// then skips the ')'.
								loopIndex += groupLength + 1;
								if (valueChar != 0) {
									outputBuffer[outputIndex++] = currentChar;
								}
							} else {
								outputBuffer[outputIndex++] = currentChar;
							}
						}
						loopIndex++;
						if (valueChar != 0) {
							break;
						}
					}
					int[] trimmed = new int[outputIndex];
					parser.prefixCodes = trimmed;
					System.arraycopy(outputBuffer, 0, trimmed, 0, outputIndex);
					int valueChar2 = FormulaParser.flag;
					int[] groupedBuffer = new int[8000];
					int sideSize;
					// A leading marker plus 16 fixes how many digits form the first group: 1704210
					// gives 2 digits, up to 1704215 giving 7.
					switch (parser.prefixCodes[0]) {
						case 1704210:
							if (valueChar2 == 0) {
								sideSize = 2;
								break;
							}
						case 1704211:
							if (valueChar2 == 0) {
								sideSize = 3;
								break;
							}
						case 1704212:
							if (valueChar2 == 0) {
								sideSize = 4;
								break;
							}
						case 1704213:
							if (valueChar2 == 0) {
								sideSize = 5;
								break;
							}
						case 1704214:
							if (valueChar2 == 0) {
								sideSize = 6;
								break;
							}
						case 1704215:
							sideSize = 7;
							break;
						default:
							sideSize = 0;
							break;
					}
					if (sideSize == 0) {
						parser.prefixCodes = null;
					}
					groupedBuffer[0] = parser.prefixCodes[0];
					int readIndex = 1;
					int writeIndex = 1;
					int groupNumber = 0;
					// Copies the first group's digits while reading them as a decimal number; for
					// example, codes 49, 50, 51 give groupNumber 123.
					for (int count = 0; count < sideSize; count++) {
						int code = parser.prefixCodes[readIndex];
						groupedBuffer[writeIndex] = code;
						groupNumber = (groupNumber * 10) + (code - 48);
						writeIndex++;
						readIndex++;
						if (valueChar2 != 0) {
							break;
						}
					}
					// Copy the remaining codes, reading the digits that follow each group marker
					codes: do {
						int[] prefixCodes = parser.prefixCodes;
						if (readIndex >= prefixCodes.length) {
							break;
						}
						int nextRead = readIndex + 1;
						int code = prefixCodes[readIndex];
						int nextWrite = writeIndex + 1;
						groupedBuffer[writeIndex] = code;
						int digitCount;
						// Inside the body, a plain group marker 1704194 to 1704199 announces 2 to
						// 7 following digits; any other code is copied alone.
						switch (code) {
							case 1704194:
								if (valueChar2 == 0) {
									digitCount = 2;
									break;
								}
							case 1704195:
								if (valueChar2 == 0) {
									digitCount = 3;
									break;
								}
							case 1704196:
								if (valueChar2 == 0) {
									digitCount = 4;
									break;
								}
							case 1704197:
								if (valueChar2 == 0) {
									digitCount = 5;
									break;
								}
							case 1704198:
								if (valueChar2 == 0) {
									digitCount = 6;
									break;
								}
							case 1704199:
								digitCount = 7;
								break;
							default:
								digitCount = 0;
								break;
						}
						if (digitCount > 0) {
							boolean symbolFlag = Symbol.flag;
							boolean prefixed = false;
							// Looks for the previous group's number among the first 99 entries of
							// Symbol.prefixedCodes. On a match, 1704224 is inserted after the
							// marker. For example, with "(12)(345)" the marker for 345 gets
							// 1704224 only if 12 is listed.
							for (int symbolIndex = 0; symbolIndex < 99; symbolIndex++) {
								if (Symbol.prefixedCodes[symbolIndex] == groupNumber) {
									prefixed = true;
									break;
								}
								if (symbolFlag) {
									break;
								}
							}
							if (prefixed) {
								groupedBuffer[nextWrite] = 1704224;
								nextWrite++;
							}
							groupNumber = 0;
							// Copies this group's digits and rebuilds groupNumber from them, so
							// the next marker is checked against this group.
							for (int generalIndex = 0; generalIndex < digitCount; generalIndex++) {
								readIndex = nextRead + 1;
								int digit = parser.prefixCodes[nextRead];
								writeIndex = nextWrite + 1;
								groupedBuffer[nextWrite] = digit;
								groupNumber = (groupNumber * 10) + (digit - 48);
								if (valueChar2 != 0) {
									continue codes;
								}
								nextWrite = writeIndex;
								nextRead = readIndex;
							}
						}
						writeIndex = nextWrite;
						readIndex = nextRead;
					} while (valueChar2 == 0);
					int[] grouped = new int[writeIndex];
					parser.prefixCodes = grouped;
					System.arraycopy(groupedBuffer, 0, grouped, 0, writeIndex);
					// With the flag at 0 the display encoding is final; otherwise the plain
					// encoding below runs and replaces prefixCodes.
					if (FormulaParser.flag == 0) {
						break encode;
					}
				}
				// Plain encoding: characters pass through unchanged, '~' sequences follow the same
				// rules as above, and '(' gets no special treatment.
				int valueChar = FormulaParser.flag;
				int[] outputBuffer = new int[8000];
				int length = parser.input.length();
				int loopIndex = 0;
				int outputIndex = 0;
				while (loopIndex < length) {
					char currentChar = parser.input.charAt(loopIndex);
					int[] scheme = new int[11];
					scheme[0] = 0;
					int matchLen;
					if (parser.options.inlineMode && currentChar == '~') {
						matchLen = parser.writeCode(scheme, loopIndex, length);
					} else {
						matchLen = 0;
					}
					int schemeCount = scheme[0];
					if (schemeCount > 0) {
						if (matchLen <= 0) {
							matchLen = 0;
						}
						loopIndex += matchLen;
						if (schemeCount < 2) {
							parser.context.addEntry(scheme[1], 0, outputIndex);
							if (valueChar != 0) {
								parser.context.addEntry(scheme[1], scheme[2], outputIndex);
							}
						} else {
							parser.context.addEntry(scheme[1], scheme[2], outputIndex);
						}
						int emitCondition = scheme[1];
						if (emitCondition == 2752768 || emitCondition == 2754560) {
							outputBuffer[outputIndex++] = scheme[2];
							if (valueChar != 0) {
								outputBuffer[outputIndex++] = currentChar;
							}
						}
					} else {
						outputBuffer[outputIndex++] = currentChar;
					}
					loopIndex++;
					if (valueChar != 0) {
						break;
					}
				}
				String label = parser.label;
				// The label is appended after the body as one marker code followed by its
				// characters. labelLength records its size so that the layout output can be split
				// again further down.
				if (label != null && label.length() > 0) {
					parser.options.labelLength = parser.label.length();
					// The marker before the label depends on its length
					marker: {
						// Marker choice: a 2-character label gets 2752513, a 5-character label
						// 2752514, and any other length 2752527. For example, label "AB" appends
						// 2752513, 65, 66.
						if (parser.label.length() == 2) {
							outputBuffer[outputIndex++] = 2752513;
							if (valueChar == 0) {
								break marker;
							}
						}
						if (parser.label.length() == 5) {
							outputBuffer[outputIndex++] = 2752514;
							if (valueChar != 0) {
								outputBuffer[outputIndex++] = 2752527;
							}
						} else {
							outputBuffer[outputIndex++] = 2752527;
						}
					}
					for (int labelIndex = 0; labelIndex < parser.label.length(); labelIndex++) {
						outputBuffer[outputIndex++] = parser.label.charAt(labelIndex);
						if (valueChar != 0) {
							break;
						}
					}
				}
				int[] trimmed = new int[outputIndex];
				parser.prefixCodes = trimmed;
				System.arraycopy(outputBuffer, 0, trimmed, 0, outputIndex);
			}
			Atom atom = null;
			// Any type without a case here, such as 6, 17 or 54, leaves atom null, and the
			// atom.size assignment below then throws NullPointerException.
			switch (state2.type) {
				case 0:
					atom = new CharSymbolAtom();
					break;
				case 1:
					atom = new SpacingAtom();
					break;
				case 2:
					atom = new NullAtom();
					break;
				case 3:
					atom = new BaseDecoder();
					break;
				case 4:
					atom = new BinaryAtom();
					break;
				case 5:
					atom = new RelationAtom();
					break;
				case 7:
					atom = new RadicalAtom();
					break;
				case 8:
					atom = new SpaceAtom();
					break;
				case 9:
					atom = new CharAtom();
					break;
				case 10:
					atom = new AccentAtom();
					break;
				case 11:
					atom = new RowAtom();
					break;
				case 12:
					atom = new UnderlineAtom();
					break;
				case 13:
					atom = new FractionAtom();
					break;
				case 14:
					atom = new ScriptAtom();
					break;
				case 15:
					atom = new LeftRightAtom();
					break;
				case 16:
					atom = new OperatorAtom();
					break;
				case 18:
					atom = new ColorAtom();
					break;
				case 19:
					atom = new BigAtom();
					break;
				case 20:
					atom = new StrutAtom();
					break;
				case 21:
					atom = new SymbolAtom();
					break;
				case 22:
					atom = new ArcAtom();
					break;
				case 23:
					atom = new IntegralAtom();
					break;
				case 24:
					atom = new DelimiterAtom();
					break;
				case 25:
					atom = new ItalicAtom();
					break;
				case 26:
					atom = new BoxAtom();
					break;
				case 31:
					atom = new MatrixAtom();
					break;
				case 32:
					atom = new StackAtom();
					break;
				case 33:
					atom = new VCenterAtom();
					break;
				case 34:
					atom = new BraceAtom();
					break;
				case 35:
					atom = new TextAtom();
					break;
				case 36:
					atom = new ArrayAtom();
					break;
				case 37:
					atom = new BoldAtom();
					break;
				case 38:
					atom = new ClassAtom();
					break;
				case 39:
					atom = new SubAtom();
					break;
				case 40:
					atom = new SmashAtom();
					break;
				case 41:
					atom = new PhantomAtom();
					break;
				case 42:
					atom = new OverAtom();
					break;
				case 43:
					atom = new ScaleAtom();
					break;
				case 44:
					atom = new RotateAtom();
					break;
				case 45:
					atom = new ShiftAtom();
					break;
				case 46:
					atom = new RuleAtom();
					break;
				case 47:
					atom = new BoxedAtom();
					break;
				case 48:
					atom = new GroupAtom();
					break;
				case 49:
					atom = new CaseAtom();
					break;
				case 50:
					atom = new TableAtom();
					break;
				case 51:
					atom = new FlagAtom();
					break;
				case 52:
					atom = new ChoiceAtom();
					break;
				case 53:
					atom = new ColumnsAtom();
					break;
				case 101:
					atom = new MultiscriptAtom();
					break;
				case 102:
					atom = new DataMatrixWriter();
					break;
				case 103:
					atom = new StretchAtom();
					break;
			}
			state2.atom = atom;
			int visitCount2 = RenderParams.counter;
			atom.size = state2.size;
			float ratio = state2.ratio;
			// A ratio from 2 to 3 inclusive is kept unless Settings.count is nonzero; for example,
			// 2.5 stays, while 3.5 or 1.0 becomes 2.0.
			if (ratio >= 2.0f && ratio <= 3.0f) {
				atom.ratio = ratio;
				if (Settings.count != 0) {
					atom.ratio = 2.0f;
				}
			} else {
				atom.ratio = 2.0f;
			}
			Paint paint2 = new Paint();
			paint2.setAntiAlias(true);
			state2.font.apply(paint2);
			// A width at or below -1000 falls back to 5 pixels; otherwise it is converted with
			// toPixels.
			int width = state2.width > -1000.0f ? state2.toPixels(state2.width, true) : 5;
			baseline: {
				if (!PlaceholderAtom.class.isInstance(state2.atom)) {
					// The offset is the width minus the font's descent and leading rounded to
					// nearest, e.g. 100 - (10 + 2) = 88. Placeholder atoms, and any atom when the
					// counter is nonzero, also subtract (1 - shift) times the ascent in pixels.
					// For example, shift 0.25 and ascent 40 give (int)(30 + 0.9) = 30, so the
					// offset is 100 - 30 - 12 = 58.
					width -= (int) (paint2.getFontMetricsInt().descent + paint2.getFontMetricsInt().leading + 0.5d);
					state2.atom.offset = width;
					if (visitCount2 == 0) {
						break baseline;
					}
				}
				state2.atom.offset = width - (int) ((1.0d - state2.atom.shift) * state2.toPixels(state2.ascent, true) + 0.9d)
						- (int) (paint2.getFontMetricsInt().descent + paint2.getFontMetricsInt().leading + 0.5d);
			}
			// Atoms reporting typeId 43, 44 or 45 must be ScaleAtom instances, or this cast throws
			// ClassCastException; the same holds for the FractionAtom and LeftRightAtom casts
			// below.
			switch (state2.atom.typeId) {
				case 43:
				case 44:
				case 45:
					((ScaleAtom) state2.atom).scaleMode = state2.scaleMode;
					break;
			}
			if (state2.atom.stretchable) {
				float stretch = state2.stretch;
				// Only a stretch strictly between 0 and 1 is kept, e.g. 0.5; 0, 1 or a nonzero
				// Settings.count gives 0.8.
				if (stretch > 0.0f && stretch < 1.0f) {
					state2.atom.stretch = stretch;
					if (Settings.count != 0) {
						state2.atom.stretch = 0.8f;
					}
				} else {
					state2.atom.stretch = 0.8f;
				}
			}
			switch (state2.atom.typeId) {
				case 13:
				case 14:
				case 46:
					((FractionAtom) state2.atom).thickness = state2.thickness;
					break;
			}
			switch (state2.atom.typeId) {
				case 15:
				case 16:
				case 47:
					((LeftRightAtom) state2.atom).thickness = state2.thickness;
					break;
			}
			switch (state2.atom.typeId) {
				case 3:
				case 4:
					float scaleX = state2.scaleX;
					// A scale strictly between 1 and 5.3 is kept; 1.0, 6 or a nonzero
					// Settings.count gives 1.0.
					if (scaleX > 1.0f && scaleX < 5.3f) {
						state2.atom.scaleFactor = scaleX;
						if (Settings.count != 0) {
							state2.atom.scaleFactor = 1.0f;
						}
					} else {
						state2.atom.scaleFactor = 1.0f;
					}
					state2.atom.limits = state2.limits;
					break;
			}
			switch (state2.atom.typeId) {
				case 0:
					// Variants must be 'A' to 'D'; for example, 'C' stays, while 'E' or lowercase
					// 'a' becomes 'A', as does any value when forceDefault is nonzero.
					if (state2.variantA < 'A' || state2.variantA > 'D') {
						((CharSymbolAtom) state2.atom).firstVariant = 'A';
					} else {
						((CharSymbolAtom) state2.atom).firstVariant = state2.variantA;
						if (CharSymbolAtom.forceDefault != 0) {
							((CharSymbolAtom) state2.atom).firstVariant = 'A';
						}
					}
					if (state2.variantB < 'A' || state2.variantB > 'D') {
						((CharSymbolAtom) state2.atom).secondVariant = 'A';
					} else {
						((CharSymbolAtom) state2.atom).secondVariant = state2.variantB;
						if (CharSymbolAtom.forceDefault != 0) {
							((CharSymbolAtom) state2.atom).secondVariant = 'A';
						}
					}
					break;
			}
			switch (state2.atom.typeId) {
				case 51:
					((FlagAtom) state2.atom).enabled = false;
					break;
			}
			// Only an even column count from 2 to 20 is applied, e.g. 8; 7 or 22 leaves the atom's
			// own value.
			if (state2.atom.typeId == 53 && state2.columnCount >= 2 && state2.columnCount <= 20 && state2.columnCount % 2 == 0) {
				((ColumnsAtom) state2.atom).columns = state2.columnCount;
			}
			switch (state2.atom.typeId) {
				case 37:
				case 38:
					float fillRatio = state2.fillRatio;
					// A fill ratio strictly between 0 and 1 is kept; otherwise, or when
					// Settings.count is nonzero, the weight is 0.4.
					if (fillRatio > 0.0f && fillRatio < 1.0f) {
						state2.atom.weight = fillRatio;
						if (Settings.count != 0) {
							state2.atom.weight = 0.4f;
						}
					} else {
						state2.atom.weight = 0.4f;
					}
					break;
			}
			if (state2.atom.typeId == 101) {
				((MultiscriptAtom) state2.atom).marginMode = state2.marginMode;
				((MultiscriptAtom) state2.atom).paddingMode = state2.paddingMode;
				((MultiscriptAtom) state2.atom).labelMode = state2.labelMode;
				((MultiscriptAtom) state2.atom).marginValue = state2.marginValue;
				((MultiscriptAtom) state2.atom).hasPreScripts = state2.hasPreScripts;
				if (state2.hasIndex) {
					// Packs row and column as row * 100000 + column, e.g. row 3 and column 12 give
					// 300012, with the extra index in a second entry.
					state2.parser.context.addEntry(2756608, (state2.rowIndex * 100000) + state2.colIndex, 0);
					state2.parser.context.addEntry(2756609, state2.extraIndex, 0);
				}
			}
			if (state2.atom.typeId == 102) {
				((DataMatrixWriter) state2.atom).marginMode = state2.marginMode;
				((DataMatrixWriter) state2.atom).symbolIndex = state2.symbolIndex;
				if (state2.mode == 1) {
					state2.parser.context.addEntry(2753537, 0, 0);
				}
				if (state2.mode == 2) {
					state2.parser.context.addEntry(2753538, state2.modeArg, 0);
				}
				if (state2.hasCode) {
					// Packs the two symbol parts as high << 16 plus low, e.g. high 2 and low 5
					// give 131077.
					state2.parser.context.addEntry(2756608, (state2.symbolHigh << 16) + state2.symbolLow, 0);
					state2.parser.context.addEntry(2756609, state2.symbolExtra, 0);
				}
			}
			if (state2.atom.typeId == 103) {
				((StretchAtom) state2.atom).marginMode = state2.marginMode;
				((StretchAtom) state2.atom).dataMode = state2.dataMode;
				((StretchAtom) state2.atom).paddingMode = state2.paddingMode;
				// A format of 3 adds no context entry; any other format is recorded.
				if (state2.format != 3) {
					state2.parser.context.addEntry(2753024, state2.format, 0);
				}
				if (state2.mode == 1) {
					state2.parser.context.addEntry(2753537, 0, 0);
				}
				if (state2.mode == 2) {
					state2.parser.context.addEntry(2753538, state2.modeArg, 0);
				}
				if (state2.hasCode) {
					state2.parser.context.addEntry(2756608, (state2.symbolHigh << 16) + state2.symbolLow, 0);
				}
			}
			// The cell reads filterMode, marginMode, paddingMode and labelMode from this engine
			// further down.
			state2.cell.engine = state2.atom;
			state2.atom.getClass();
			// Every encoded code must be supported by the atom, except codes from 1703936 to
			// 1769471, which include the group markers above, and codes from 2752512 up, which
			// include the label markers. A plain character the atom rejects, or an empty code
			// array, ends in RenderException. When Settings.count is nonzero, only the first code
			// is checked.
			int unsupported = 0;
			int visitCount3 = Settings.count;
			int[] codes = state2.parser.prefixCodes;
			if (codes.length != 0) {
				for (int index = 0; index < codes.length; index++) {
					if (!state2.atom.supports(codes[index])) {
						int code = codes[index];
						if (!(code >= 1703936 && code <= 1769471) && code < 2752512) {
							unsupported = 1;
							break;
						}
					}
					if (visitCount3 != 0) {
						break;
					}
				}
			} else {
				unsupported = 2;
			}
			if (unsupported != 0) {
				throw new RenderException();
			}
			state2.atom.getClass();
			int layoutError;
			int settingsCount = Settings.count;
			// An empty or null layout result throws RenderException.
			int[] laidOut = state2.atom.layout(state2.parser.prefixCodes);
			if (laidOut != null && laidOut.length != 0) {
				if (state2.parser.options.labelLength > 0) {
					// The label's codes form the tail of the layout output, with one code between
					// body and label that is skipped. For example, length 10 with labelLength 2
					// gives trueCodes from entries 0 to 6, skips entry 7, and gives falseCodes
					// from entries 8 and 9.
					state2.parser.trueCodes = new int[(laidOut.length - state2.parser.options.labelLength) - 1];
					state2.parser.falseCodes = new int[state2.parser.options.labelLength];
					System.arraycopy(laidOut, 0, state2.parser.trueCodes, 0, state2.parser.trueCodes.length);
					System.arraycopy(laidOut, state2.parser.trueCodes.length + 1, state2.parser.falseCodes, 0, state2.parser.options.labelLength);
					if (FormulaParser.flag != 0) {
						state2.parser.trueCodes = laidOut;
						state2.parser.falseCodes = null;
					}
				} else {
					state2.parser.trueCodes = laidOut;
					state2.parser.falseCodes = null;
				}
				if (Atom.traceEnabled != 0) {
					Settings.count = settingsCount + 1;
				}
				layoutError = 0;
			} else {
				layoutError = 3;
			}
			if (layoutError != 0) {
				throw new RenderException();
			}
			state2.cell.font = state2.font;
			state2.cell.altFont = state2.altFont;
			// Engine mode 2 forces filtering on and mode 0 forces it off; any other mode keeps the
			// caller's filtered value, and showLabels follows the same rule.
			state2.cell.filtered = state2.cell.engine.filterMode == 2 ? true : state2.cell.engine.filterMode == 0 ? false : state2.filtered;
			TableCell tableCell = state2.cell;
			int xValue = state2.x;
			// Engine margin mode 0 gives 0. Mode 2 replaces a requested x of 0 or -1 with the
			// engine's marginValue, any other mode replaces only -1, and every other x is kept.
			// For example, mode 1 with x 0 stays 0, while mode 2 with x 0 gets marginValue. The
			// padding below applies the same rule to y.
			tableCell.marginMode = tableCell.engine.marginMode == 0 ? 0 : (tableCell.engine.marginMode == 2 ? xValue == 0 || xValue == -1 : xValue == -1) ? tableCell.engine.marginValue : xValue;
			TableCell tableCell2 = state2.cell;
			int yValue = state2.y;
			tableCell2.paddingMode = tableCell2.engine.paddingMode == 0 ? 0 : (tableCell2.engine.paddingMode == 2 ? yValue == 0 || yValue == -1 : yValue == -1) ? tableCell2.engine.paddingValue : yValue;
			state2.cell.showLabels = state2.cell.engine.labelMode == 2 ? true : state2.cell.engine.labelMode == 0 ? false : state2.showLabels;
			if (state2.cell.loadCells(state2.parser) != 0) {
				throw new RenderException();
			}
			// Stretchable atoms with a non-empty label also load rows from the label codes, so
			// parser.label must be non-null for them.
			if (state2.atom.stretchable && state2.parser.label.length() > 0 && state2.cell.loadRows(state2.parser.select(false)) != 0) {
				throw new RenderException();
			}
			state2.cell.buildLabels(state2.parser.select(true), state2.parser.select(false));
			state2.cell.textAlign = state2.secondStyle;
			state2.cell.vertAlign = state2.firstStyle;
			state2.cell.gravity = state2.gravity;
			state2.cell.alignment = state2.alignment;
			// After these setup calls the cell must report a scale and a base size of at least 1,
			// or the render aborts before anything is drawn.
			state2.cell.applyAlignments();
			state2.prepare();
			state2.cell.resetPadding();
			state2.cell.applyEngine();
			if (state2.cell.scale < 1 || state2.cell.baseSize < 1) {
				throw new RenderException();
			}
			// level and wrapped still hold 1 and false from copySettingsTo unless prepare changed
			// them.
			state2.cell.resize(state2.level, state2.wrapped);
			// Any exception raised while drawing is held here. measureBox still runs
			// afterwards, and the counter is still updated when tracing is enabled; the
			// exception is then rethrown to the caller.
			Exception drawError = null;
			try {
				// height holds the horizontal extent (the width plus the left and right extras),
				// and width2 the vertical extent (the height plus the top and bottom extras).
				int height = state2.cell.computeWidth() + state2.cell.extraLeft + state2.cell.extraRight;
				int width2 = state2.cell.computeHeight() + state2.cell.extraTop + state2.cell.extraBottom;
				Style.DISPLAY.apply(paint);
				int renderMode = state2.renderMode;
				frame: {
					// Modes 0 and 2 fill height by width2 from rect's truncated top-left corner;
					// other modes swap the extents, e.g. 120 by 40 becomes 40 by 120. A nonzero
					// counter makes modes 0 and 2 draw both rectangles.
					if (renderMode == 0 || renderMode == 2) {
						canvas.drawRect(new RectF((int) rect.left, (int) rect.top, ((int) rect.left) + height, ((int) rect.top) + width2), paint);
						if (RenderParams.counter == 0) {
							break frame;
						}
					}
					canvas.drawRect(new RectF((int) rect.left, (int) rect.top, ((int) rect.left) + width2, ((int) rect.top) + height), paint);
				}
				state2.cell.hasHint = state2.hasHint;
				state2.cell.hintText = state2.hintText;
				state2.cell.hintFont = state2.hintFont;
				state2.cell.hintAlign = state2.hintAlign;
				// Intervals below 2 become 1, e.g. 0 or -3, while 5 stays 5.
				state2.cell.hintInterval = state2.hintInterval < 2 ? 1 : state2.hintInterval;
				state2.cell.draw(state2.renderMode, canvas, paint, rect);
			} catch (Exception e) {
				drawError = e;
			}
			if (Atom.traceEnabled != 0) {
				// Raises the counter from the value read at the start of draw, e.g. 4 becomes 5,
				// even when drawing threw.
				RenderParams.counter = visitCount + 1;
			}
			measureBox(this.state);
			if (drawError != null) {
				throw drawError;
			}
		} catch (Throwable thrown) {
			// Checked and unchecked throwables alike leave draw with their original type.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes through without a throws clause.
		// The RuntimeException return type lets callers write throw rethrow(t), which ends the
		// branch for the compiler.
		throw (T) thrown;
	}
}
