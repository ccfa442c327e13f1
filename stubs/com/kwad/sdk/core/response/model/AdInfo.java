// Stand-in for the real SDK: nothing here pays or tracks.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
