// Stand-in for an ads SDK listener.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {}
