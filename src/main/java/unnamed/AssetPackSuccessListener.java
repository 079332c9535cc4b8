/*
 * Success callback that casts the delivered result to com.google.android.play.core.assetpacks.a,
 * so any other type fails the cast.
 */
package unnamed;

public final class AssetPackSuccessListener implements OnSuccessListener2 {
    @Override
    public final void onSuccess(Object obj) {
        com.google.android.play.core.assetpacks.a assetPack = (com.google.android.play.core.assetpacks.a) obj;
        throw null;
    }
}
