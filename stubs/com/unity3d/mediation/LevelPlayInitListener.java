// Stand-in for an ads SDK listener.
package com.unity3d.mediation;

public interface LevelPlayInitListener {}
