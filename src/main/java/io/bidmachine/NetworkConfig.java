package io.bidmachine;

public class NetworkConfig {
}
