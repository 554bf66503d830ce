/*
 * Runs the interstitial ads of the main tab screen. The constructor starts the ads SDK muted and
 * registers test devices. loadOrShowAd keeps one loader in interstitialAd, and showInterstitial
 * and showAdIfEligible decide on each call whether to show it. A shown ad reaches the activity
 * through showAdAndRelease, which clears the field so that the next loadOrShowAd creates a fresh
 * loader. The load and show paths return early when AdFreeState reports ad-free, and onDestroy
 * notifies the callbacks and destroys any loader still held.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AdsManager {

	/**
	 * Passed unchanged, together with each sample, to the ads state's shouldShow.
	 */
	public static final float[] SAMPLE_THRESHOLDS = {0.03f, 0.49f, 0.99f};

	public final AdsCallbacks callbacks;
	public InterstitialAdLoader interstitialAd;

	/**
	 * Any initialization failure is swallowed, and the finally block still assigns the final
	 * callbacks field, so construction never fails on SDK errors.
	 */
	public AdsManager(MainTabActivity activity, AdsCallbacks callbacks) {
		try {
			MobileAds.initialize(activity);
			MobileAds.setAppMuted(true);
			AdsManager.configureTestDevices(App.getAppContext());
		} catch (Exception ignored) {
		} finally {
			this.callbacks = callbacks;
		}
	}

	/**
	 * Builds the list of fixed test ids, adds the current device when the config flags it, and
	 * applies the list as the global request configuration.
	 */
	public static void configureTestDevices(Context context) {
		List<String> deviceIds = new ArrayList<>();
		deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
		deviceIds.add("051A02F0D115E3E6C8746F94B427B1B8");
		deviceIds.add("7ED715BF37A2D3ED050A6AFB595028E2");
		deviceIds.add("152A0160F9645D2B90392CAD3FE9D1CB");
		deviceIds.add("B6DB4ED75859887FD6FD3D99608EDE49");
		deviceIds.add("20E9C2CE0061C66617CCC8FFF1A76F11");
		deviceIds.add("4A3E42E84949525F89270621018A5CB6");
		deviceIds.add("D5C0D5313C1D52CBB6374BCC3F433EAF");
		deviceIds.add("40C5F63A1F155DEB3867DDC313ECA97D");
		deviceIds.add("FAC09612B4763F6F87FA65C8D4560F71");
		deviceIds.add("40062AC18EF3FF1A9475003E03B4D4AE");

		// Текущее устройство регистрируется как тестовое по MD5 от ANDROID_ID
		if (ServiceLocator.INSTANCE.get(AdsConfigProvider.class).getConfig().isTestDevice()) {
			// Uppercased to match the uppercase hex form of the fixed ids above.
			deviceIds.add(md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
		}

		RequestConfiguration requestConfiguration
				= new RequestConfiguration.Builder()
				.setTestDeviceIds(deviceIds)
				.build();
		MobileAds.setRequestConfiguration(requestConfiguration);
	}

	// Передаёт рекламу активити и освобождает ссылку
	private void showAdAndRelease(MainTabActivity activity) {
		activity.openFullScreenFragment(interstitialAd);
		// Cleared so that loadOrShowAd builds a new loader instead of reusing one that was already
		// shown.
		interstitialAd = null;
	}

	/**
	 * Returns the lowercase hex MD5 of the string's bytes in the platform default charset: 16
	 * digest bytes give 32 characters.
	 */
	public static final String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// The mask turns a signed byte into 0 to 255, and the loop pads to two digits:
				// byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			// do nothing
		}
		return "";
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	/**
	 * The callbacks are notified before the held loader, if any, is destroyed.
	 */
	public void onDestroy(Activity activity) {
		callbacks.onDestroyed();
		if (interstitialAd != null) {
			interstitialAd.onDestroy();
		}
	}

	public void loadOrShowAd(MainTabActivity activity) {
		if (AdFreeState.isAdFree()) return;

		// onAdLoaded does nothing, so this only completes the load call.
		Runnable onAdLoaded = AdsManager::onAdLoaded;

		// A loader is created only when none is held. Otherwise the callback runs at once and
		// nothing is reloaded.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAdLoader();
			interstitialAd.load(activity, onAdLoaded);
		} else {
			onAdLoaded.run();
		}
	}

	public boolean showInterstitial(MainTabActivity activity, float sample) {
		if (AdFreeState.isAdFree()) return false;
		if (!shouldShowAd(sample)) return false;

		// When show returns false nothing is recorded. The lambda hands the ad to the activity and
		// releases it.
		if (interstitialAd != null && interstitialAd.show(() -> showAdAndRelease(activity))) {
			AppGraph.INSTANCE.getAds().onInterstitialShown();
			return true;
		}
		return false;
	}

	public boolean showAdIfEligible(MainTabActivity activity, float sample) {
		if (AdFreeState.isAdFree()) return false;
		AppGraph appGraph = AppGraph.INSTANCE;

		// The subscription screen takes precedence over ads, and it returns true without
		// consulting sampling.
		if (appGraph.getAdDonate().canShowSubscription()) {
			// Вместо рекламы показываем экран подписки
			AchievementReward reward = AchievementReward.Subscription_ReviewsLarge;
			SubscriptionActivity.start(
					App.getAppContext(),
					reward,
					AchievementRules.TriggerType.INSTEAD_ADS,
					AchievementRules.UserLevel.NONE
			);
			appGraph.getAdDonate().setSubscriptionShownAt(System.currentTimeMillis());

			return true;
		}

		if (!shouldShowAd(sample)) return false;

		int cl = appGraph.getAds().getAdLevel();
		// Only ad levels 0, 1 and 2 allow an interstitial. Any other level returns false.
		if (cl == 0 || cl == 1 || cl == 2) {
		} else {
			return false;
		}

		// showInterstitial repeats the ad-free and sampling checks with the same sample.
		if (showInterstitial(activity, sample)) {
			return true;
		}
		return false;
	}

	// Хелперы
	public static void onAdLoaded() {
	}

	public static boolean shouldShowAd(float sample) {
		if (AdFreeState.isAdFree()) {
			return false;
		}
		return AppGraph.INSTANCE.getAds().shouldShow(sample, SAMPLE_THRESHOLDS);
	}

	/** The day's progress moved: a due interstitial shows, and one is kept loaded for later. */
	public void updateProgress(MainTabActivity activity, float progress) {
		// Showing comes first, so that loadOrShowAd afterwards can begin a new load once the shown
		// ad has been released.
		showInterstitial(activity, progress);
		loadOrShowAd(activity);
	}

	/** Logs an ad event: the kind of ad, at its place. */
	public static void logEvent(Placement placement, AdType type) {
		// Enum names are lowercased with Locale.ROOT, so FULLSCREEN_ADS always logs as
		// "fullscreen_ads" whatever the device locale.
		ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider()
				.logContent(type.name().toLowerCase(Locale.ROOT), placement.name().toLowerCase(Locale.ROOT));
	}

	/** Where an ad event happens. */
	public enum Placement {
		INSTEAD_ADS
	}

	/** The kind of ad of an event. */
	public enum AdType {
		FULLSCREEN_ADS
	}
}
