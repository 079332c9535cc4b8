package unnamed;

public final class BundledAsset extends BaseValue {}
