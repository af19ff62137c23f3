// Stand-in for an ads SDK class.
package com.unity3d.ironsourceads;

public class InitRequest {}
