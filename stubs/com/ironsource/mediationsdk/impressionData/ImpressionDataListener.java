// Stand-in for an ads SDK listener.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {}
