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
 * Function0 whose invoke result depends on tag a. b must have the type that case casts to.
 */
public final class c_2 implements function.Function0 {

	public final int a;
    public final Object b;

    public c_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object invoke() {
		
		switch (a) {
			// Reports full draw and yields null. Every other case returns what its static method
			// returns.
			case 0: {
		        final ComponentActivity componentActivity = (ComponentActivity) b;
		        int i = ComponentActivity.a_5;
		        componentActivity.reportFullyDrawn();
		        return null;
			}
			
			
			case 1:
	        	return A.d((function.Function0) b);

	        case 2:
	        	return Ec.c((Ec) b);

	        case 3:
	        	return I2.Q((I2) b);

	        case 4:
	        	return Pb.Z0((Pb) b);
	        	
	        case 5:
	        	return cc.L((cc) b);	
	        	
	        case 6:
	        	return m6.M((m6) b);

			case 7:

				return vd.d((ApplicationExitInfo) b);



			case 8:

				return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) b);



			case 9:

				return WebViewAdPlayer.f((OfferwallEvent) b);



			// In cases 10 to 12 and 18, b is the caught error itself, not an owner object.
			case 10:

				return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) b);



			case 11:

				return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) b);



			case 12:

				return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) b);



			case 13:

				return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) b);



			case 14:

				return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) b);



			case 15:

				return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) b);

			case 16:

				return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) b);

			case 17:

				return AndroidMediationRepository.a((AndroidMediationRepository) b);

			case 18:

				return AndroidInitializeAdQuality.a((Throwable) b);

			// Any tag outside 0 to 18 lands here.
			default:

				return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) b);

		        	
		}
    }
}
