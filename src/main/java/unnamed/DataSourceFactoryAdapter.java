/*
 * Puts an ExoPlayer data source factory behind the u28 interface; each createDataSource call
 * returns factory.a() unchanged.
 */
package unnamed;

public final class DataSourceFactoryAdapter implements u28 {
    public final com.google.android.exoplayer2.upstream.d.a factory;

    public DataSourceFactoryAdapter(com.google.android.exoplayer2.upstream.d.a factory) {
        this.factory = factory;
    }

    @Override
    public final com.google.android.exoplayer2.upstream.d createDataSource() {
        return this.factory.a();
    }
}
