// Stand-in for an ad mediation SDK class.
package com.ironsource;

public class W8 {}
