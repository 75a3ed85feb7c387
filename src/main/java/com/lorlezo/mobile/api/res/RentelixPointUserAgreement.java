/*
 * Holds two PointUserAgreement records, one under fulcrum and one under cint. Each record pairs an
 * integer point amount with an integer availability flag, which isAvailable turns into a Boolean.
 */
package com.lorlezo.mobile.api.res;

public class RentelixPointUserAgreement extends Base {

    public static class Data {

        private PointUserAgreement fulcrum;
        private PointUserAgreement cint;

        public PointUserAgreement getCint() {
            return cint;
        }

        public PointUserAgreement getFulcrum() {
            return fulcrum;
        }

        public void setCint(final PointUserAgreement cint) {
            this.cint = cint;
        }

        public void setFulcrum(final PointUserAgreement fulcrum) {
            this.fulcrum = fulcrum;
        }
    }

    public static class PointUserAgreement {

        private int point;
        private int isAvailable;

        public int getIsAvailable() {
            return isAvailable;
        }

        public int getPoint() {
            return point;
        }

        /**
         * Only the value 1 counts as available: 1 gives true, while 0, 2 or -1 all give false. The
         * raw number stays readable through getIsAvailable.
         */
        public Boolean isAvailable() {
            return (isAvailable == 1) ? true : false;
        }

        public void setIsAvailable(final int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setPoint(final int point) {
            this.point = point;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
