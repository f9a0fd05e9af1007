// Stand-in for the Pangle SDK's TTAdLoadType.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD, UNKNOWN
}
