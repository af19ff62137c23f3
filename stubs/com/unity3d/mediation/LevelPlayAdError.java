// Stand-in for an ads SDK class.
package com.unity3d.mediation;

public class LevelPlayAdError {}
