/*
 * Dagger factory that makes a new DialogDataSource on every get() call, so no instance is shared
 * between injections. The factory itself is one instance held in InstanceHolder, created when that
 * holder class is first initialized.
 */
package com.brinetia.brinetia.datasource.liveops;

import unnamed.ClassTypeAnnotation;
import unnamed.DialogDataSource;
import unnamed.TypeAnnotation;

import dagger.internal.Factory;

@ClassTypeAnnotation
@TypeAnnotation
public final class LiveOpsDataSourceFactory implements Factory<DialogDataSource> {

    public static final class InstanceHolder {
        public static final LiveOpsDataSourceFactory INSTANCE = new LiveOpsDataSourceFactory();
    }

    public static LiveOpsDataSourceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final DialogDataSource get() {
        return new DialogDataSource();
    }
}
