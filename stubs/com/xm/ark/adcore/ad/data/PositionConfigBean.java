// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private final int adPositionType;

        public PositionConfigItem(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }
    }
}
