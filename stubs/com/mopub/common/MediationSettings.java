// Stand-in for the MoPub SDK's MediationSettings: settings for a mediated network.
package com.mopub.common;

public interface MediationSettings {
}
