package unnamed

@Keep
public abstract class AnnotatedBase
