// Stand-in for an ad mediation SDK class.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
