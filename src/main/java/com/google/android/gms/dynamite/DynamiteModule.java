package com.google.android.gms.dynamite;

import unnamed.ModuleLoader;
import unnamed.DefaultFallbackLoader;
import unnamed.LocalModuleLoader;
import unnamed.DefaultModuleLoader;
import unnamed.RemoteModuleLoader;
import unnamed.PreferLocalModuleLoader;
import unnamed.PreferRemoteModuleLoader;
import unnamed.FallbackLoader;

/**
 * Loader instances are built once at class initialization and shared by every caller.
 */
public final class DynamiteModule {
    /**
     * Each thread sees its own value here, null until that thread sets one.
     */
    private static final ThreadLocal<Object> e = new ThreadLocal<>();
    private static final FallbackLoader f = new DefaultFallbackLoader();
    public static final ModuleLoader a = new LocalModuleLoader();
    private static ModuleLoader g = new DefaultModuleLoader();
    public static final ModuleLoader b = new RemoteModuleLoader();
    public static final ModuleLoader c = new PreferLocalModuleLoader();
    public static final ModuleLoader d = new PreferRemoteModuleLoader();
}
