package unnamed;

public class ParseException2
		extends Exception {
	/**
	 * The message is fixed: both text slots print "null" and the line is always 0.
	 */
	@Override
	public final String toString() {
		return StringUtils.builder("CLParsingException (").append(this.hashCode()).append(") : ")
				.append(new StringBuilder().append((String) null).append(" (").append((String) null).append(" at line ")
				.append(0).append(")").toString()).toString();
	}
}
