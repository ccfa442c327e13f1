package com.xm.ark.base.services;

/**
 * Stand-in for the ad/support SDK's service registry: it serves only its own scene-ad service.
 */
public final class ModuleService {

    private static final IModuleSceneAdService SCENE_AD_SERVICE = () -> "stub-1.0.0";

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(SCENE_AD_SERVICE);
    }
}
