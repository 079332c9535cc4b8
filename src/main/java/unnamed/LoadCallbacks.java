package unnamed;

public interface LoadCallbacks {
    void onResourceReady(Resource resource, DataOrigin dataSource, boolean lastMemoryKey);
    void onLoadFailed(com.bumptech.glide.load.engine.t e);
    Object getLock();
}
