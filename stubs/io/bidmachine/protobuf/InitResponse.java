// Stand-in for the ad SDK's protobuf init response.
package io.bidmachine.protobuf;

public class InitResponse {
}
