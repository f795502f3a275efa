// Stand-in for the ad SDK's protobuf waterfall messages: a configured ad unit and a unit result's status.
package io.bidmachine.protobuf;

public final class Waterfall {

    public static final class Configuration {

        public static final class AdUnit {

            private final String adUnitId;

            private final double price;

            public AdUnit(String adUnitId, double price) {
                this.adUnitId = adUnitId;
                this.price = price;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public double getPrice() {
                return price;
            }
        }
    }

    public static final class Result {

        public static final class AdUnit {

            public enum Status { STATUS_SKIPPED, STATUS_LOADED }
        }
    }
}
