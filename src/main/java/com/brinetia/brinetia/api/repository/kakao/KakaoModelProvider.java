/*
 * Factory whose get call creates a new model instance every time. The factory itself is a single
 * shared instance reached through getInstance.
 */
package com.brinetia.brinetia.api.repository.kakao;

import unnamed.InstanceFactory;
import unnamed.KakaoModel;

public final class KakaoModelProvider implements InstanceFactory<KakaoModel> {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, which the JVM
     * does once and in a thread-safe way.
     */
    public static final class KakaoModelProviderHolder {
        public static final KakaoModelProvider INSTANCE = new KakaoModelProvider();
    }

    public static KakaoModelProvider getInstance() {
        return KakaoModelProviderHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new KakaoModel();
    }
}
