/*
 * Bundles many unrelated no-argument calls into a single Function0 class: kind selects a case in
 * invoke, and target is the lone argument, cast to that case's type. Case 0 acts on a
 * ComponentActivity and returns null; every other case hands target to a static method and returns
 * its result unchanged. Both fields are final, so one instance always takes the same branch. A
 * mismatched target surfaces as ClassCastException only when invoke runs, never at construction.
 */
package androidx.activity;

import android.app.ApplicationExitInfo;

import com.ironsource.A;
import com.ironsource.Ec;
import com.ironsource.I2;
import com.ironsource.Pb;
import com.ironsource.cc;
import com.ironsource.m6;
import com.ironsource.vd;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

/**
 * Function0 whose invoke result depends on kind. target must have the type that case casts to.
 */
public final class TaggedFunction implements function.Function0 {

	public final int kind;
    public final Object target;

    /**
     * Arguments arrive target first and kind second, the reverse of the field order; new
     * TaggedFunction(activity, 0) therefore reports full draw when invoked.
     */
    public TaggedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
		
		switch (kind) {
			// Reports full draw and yields null. Every other case returns what its static method
			// returns.
			case 0: {
		        // A null target passes the cast, since casting null never fails in Java, and then
		        // throws NullPointerException at reportFullyDrawn.
		        final ComponentActivity componentActivity = (ComponentActivity) target;
		        componentActivity.reportFullyDrawn();
		        return null;
			}
			
			
			case 1:
	        	// In case 1, target must itself be a Function0; it is passed along as is.
	        	return A.d((function.Function0) target);

	        case 2:
	        	return Ec.c((Ec) target);

	        case 3:
	        	return I2.Q((I2) target);

	        case 4:
	        	return Pb.Z0((Pb) target);
	        	
	        case 5:
	        	return cc.L((cc) target);	
	        	
	        case 6:
	        	return m6.M((m6) target);

			case 7:

				// ApplicationExitInfo exists only on Android API level 30 and later, so a target
				// for this case can only come from such devices.
				return vd.d((ApplicationExitInfo) target);



			case 8:

				return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) target);



			case 9:

				// Case 9 casts target to OfferwallEvent rather than to the class that owns the
				// static method.
				return WebViewAdPlayer.f((OfferwallEvent) target);



			// In cases 10 to 12 and 18, target is the caught error itself, not an owner object.
			case 10:

				return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) target);



			case 11:

				return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) target);



			case 12:

				return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) target);



			case 13:

				// Unlike cases 10 to 12, case 13 passes the data source object itself.
				return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) target);



			case 14:

				return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) target);



			case 15:

				return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) target);

			case 16:

				return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) target);

			case 17:

				return AndroidMediationRepository.a((AndroidMediationRepository) target);

			case 18:

				return AndroidInitializeAdQuality.a((Throwable) target);

			// Any tag outside 0 to 18 lands here.
			default:

				return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) target);

		        	
		}
    }
}
