/*
 * resolve copies its seven arguments into one LayoutParams and hands it to compute. By default
 * compute ignores the params and returns the value given to the constructor, or null if none was
 * given. A subclass can override compute.
 */
package unnamed;

public class ParamsResolver<T> {
    /**
     * The same instance is reused by every resolve call, which overwrites all seven fields before
     * compute reads them.
     */
    public final LayoutParams mParams = new LayoutParams<>();
    public Object mRet = null;

    public ParamsResolver() {
    }

    public ParamsResolver(ResolvedValue value) {
        this.mRet = value;
    }

    public Object compute(LayoutParams params) {
        return mRet;
    }

    public final Object resolve(float
                            centerx, float centery, Object value,Object defaultValue,float default_percent_x, float default_percent_y,float default_percent_angle) {
        mParams.y=centery;
        mParams.x=centerx;
        mParams.first= value;
        mParams.second=defaultValue;
        mParams.weight=default_percent_x;
        mParams.offset=default_percent_y;
        mParams.ratio=default_percent_angle;
        return compute(mParams);
    }
}
