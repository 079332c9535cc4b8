package unnamed;

/**
 * Default CLASS retention applies, so reflection cannot see it at runtime.
 */
public @interface Tagged{}
