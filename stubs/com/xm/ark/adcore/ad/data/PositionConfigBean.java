// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private final String sceneAdId;
        private final int adPositionType;

        public PositionConfigItem(String sceneAdId, int adPositionType) {
            this.sceneAdId = sceneAdId;
            this.adPositionType = adPositionType;
        }

        public String getSceneAdId() {
            return sceneAdId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }
    }
}
