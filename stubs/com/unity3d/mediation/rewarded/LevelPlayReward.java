// Stand-in for an ads SDK class.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {}
