// Stand-in for the MoPub SDK's SdkConfiguration: the ad unit and network settings for initialisation.
package com.mopub.common;

import java.util.List;
import java.util.Map;

public class SdkConfiguration {
    public final String adUnitId;
    public final List<String> networks;
    public final MediationSettings[] mediationSettings;

    public SdkConfiguration(String adUnitId, List<String> networks, MediationSettings[] mediationSettings,
            Map<String, Map<String, String>> networkConfigs, Map<String, Map<String, String>> requestOptions) {
        // networkConfigs and requestOptions are dropped here, while MoPub's SdkConfiguration keeps
        // them for its mediated networks.
        this.adUnitId = adUnitId;
        this.networks = networks;
        this.mediationSettings = mediationSettings;
    }
}
