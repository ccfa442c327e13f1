package com.xm.ark.base.services;

/**
 * Stand-in for the ad/support SDK's scene-ad service.
 */
public interface IModuleSceneAdService {
    String getSDKVersionName();
}
