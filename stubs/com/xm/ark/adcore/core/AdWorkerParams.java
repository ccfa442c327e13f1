// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.core;

public class AdWorkerParams {
}
