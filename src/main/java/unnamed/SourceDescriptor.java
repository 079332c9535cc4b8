package unnamed;

/**
 * What a RemoteDataSource reports as its source; it declares no members.
 */
public interface SourceDescriptor {}
