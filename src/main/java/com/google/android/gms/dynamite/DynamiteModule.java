/*
 * Creates loader strategy objects once, when the class initializes, and keeps them in static
 * fields: public constants for local, remote, prefer-local and prefer-remote loading, plus private
 * default and fallback loaders.
 */
package com.google.android.gms.dynamite;

import unnamed.ModuleLoader;
import unnamed.DefaultFallbackLoader;
import unnamed.LocalModuleLoader;
import unnamed.DefaultModuleLoader;
import unnamed.RemoteModuleLoader;
import unnamed.PreferLocalModuleLoader;
import unnamed.PreferRemoteModuleLoader;
import unnamed.FallbackLoader;

public final class DynamiteModule {
    private static final ThreadLocal<Object> e = new ThreadLocal<>();
    private static final FallbackLoader FALLBACK = new DefaultFallbackLoader();
    public static final ModuleLoader LOCAL = new LocalModuleLoader();
    /**
     * Unlike the other loader fields, this one is not final, so it can be reassigned within this
     * class.
     */
    private static ModuleLoader defaultLoader = new DefaultModuleLoader();
    public static final ModuleLoader REMOTE = new RemoteModuleLoader();
    public static final ModuleLoader PREFER_LOCAL = new PreferLocalModuleLoader();
    public static final ModuleLoader PREFER_REMOTE = new PreferRemoteModuleLoader();
}
