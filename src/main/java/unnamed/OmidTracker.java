package unnamed;

public final class OmidTracker implements Tagged {}
