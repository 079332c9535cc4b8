/*
 * Defers an ApiClient request so it can run later as a checked supplier; the type decides whether
 * get performs the fetch or the post with the stored muid.
 */
package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.utils.exceptions.function.CheckedSupplier;

/**
 * A {@link CheckedSupplier} that calls
 * {@link ApiClient#fetchWithMuid} or
 * {@link ApiClient#postWithMuid} with the
 * specified {@link String}.
 */
public final class ApiClientSupplier implements CheckedSupplier {

    public final int type;
    public final ApiClient client;
    public final String muid;

    public ApiClientSupplier(ApiClient client, String muid, int type) {
        this.type = type;
        this.client = client;
        this.muid = muid;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return ApiClient.fetchWithMuid(client, muid);
            // Any type other than 0, not just 1, takes the post path.
            default:
                return ApiClient.postWithMuid(client, muid);
        }
    }
}
