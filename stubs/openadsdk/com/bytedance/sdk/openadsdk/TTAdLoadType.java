/* Stand-in for the ad SDK, which no registry serves: no network, plain placeholder ads. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
