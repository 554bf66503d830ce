/*
 * Decides whether each mascot is available. It also keeps the per-mascot ad progress, the next-ad
 * time and the chosen mascot in the private "mascot" SharedPreferences. getMascotStatus makes
 * every mascot available during a campaign. Otherwise it checks the AdState unlock flags or the
 * app rating, or it falls back to statusFor. statusFor compares progress from getRewardInfo with
 * the required count. Progress is either the stored ad count or the current day count from
 * Achievements, depending on the mascot's unlock type. The stored keys use the enum ordinal, so
 * reordering Mascot changes which saved values each mascot reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbetra.drinkwater._logic.App;

public class MascotManager {
    /**
     * Volatile together with the double-checked lock in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    public static volatile MascotManager instance;
    public final SharedPreferences preferences;

    public final Achievements progressStore;
    public final RatingStore adStore;

    /**
     * The ServiceLocator must already hold AppComponent and DataComponent, or construction fails.
     */
    public MascotManager() {
        Context context = App.getAppContext();

        progressStore = ServiceLocator.INSTANCE
                .get(AppComponent.class).getAchievements();

        adStore = ServiceLocator.INSTANCE
                .get(DataComponent.class).getRatingStore();

        preferences = context
                .getSharedPreferences("mascot", Context.MODE_PRIVATE);
    }

    public static MascotManager getInstance() {
        if (instance == null) {
            synchronized (MascotManager.class) {
                if (instance == null) {
                    instance = new MascotManager();
                }
            }
        }
        return instance;
    }

    public MascotStatus getMascotStatus(Mascot mascot) {
        AdState adState = ServiceLocator.INSTANCE
                .get(AppComponent.class).getAdState();

        boolean isCampaign = adState.isCampaign();
        // Because a campaign returns here, isCampaign is always false inside the switch, so the
        // first six mascots are judged by progress alone.
        if (isCampaign) {
            return MascotStatus.AVAILABLE;
        }

        switch (mascot) {
            case SEAL:
            case PEN:
            case AVOCADO:
            case CAT_GREY:
            case BALLOON:
            case LYNX:
                return statusFor(mascot, isCampaign);
            case DOG:
                return statusFor(mascot, adState.isDogUnlocked());
            case CAT_RED:
                return statusFor(mascot, adState.isRedCatUnlocked());
            case ICE_CUBE:
                return statusFor(mascot, adState.isIceCubeUnlocked());
            case GHOST:
                // These two mascots ignore progress: an unlocked flag gives AVAILABLE, anything
                // else BUY.
                return adState.isGhostUnlocked() ? MascotStatus.AVAILABLE : MascotStatus.BUY;
            case PORING_GREEN:
                return adState.isGreenPoringUnlocked() ? MascotStatus.AVAILABLE : MascotStatus.BUY;
            case STAR:
                return adStore.isAppRated() ? MascotStatus.AVAILABLE : MascotStatus.REVIEW;
            default:
                // Mascots not listed above return their unlock type as their status, with no
                // progress check.
                return mascot.getUnlockType();
        }
    }

    public final MascotStatus statusFor(Mascot mascot, boolean enabledByRemoteConfig) {
        if (enabledByRemoteConfig) {
            return MascotStatus.AVAILABLE;
        }

        // Enough ads watched, or days with the goal reached, unlock the mascot.
        RewardInfo info = getRewardInfo(mascot);
        // With 3 required, progress 2 gives info.status (ADS or ACHIEVEMENT) and progress 3 gives
        // AVAILABLE; other unlock types give required -1 and progress 0, so they come out
        // AVAILABLE.
        return info.progress >= info.required ? MascotStatus.AVAILABLE : info.status;
    }

    public RewardInfo getRewardInfo(Mascot mascot) {
        switch (mascot.getUnlockType()) {
            case ADS: {
                return new RewardInfo(mascot.getRequiredCount(),
                        getAdProgress(mascot), MascotStatus.ADS);
            }
            case ACHIEVEMENT:
                return new RewardInfo(mascot.getRequiredCount(),
                        progressStore.getCurrentDayInfo().getDayCount(), MascotStatus.ACHIEVEMENT);
            default:
                return new RewardInfo(-1,
                        0, MascotStatus.BUY);
        }
    }

    public Mascot findAvailableAd() {
        // Returns the first ADS mascot in getAll order that is not yet available, or null when
        // there is none.
        for (Mascot mascot : Mascot.Companion.getAll()) {
            if (mascot.getUnlockType() == MascotStatus.ADS
                    && getMascotStatus(mascot) != MascotStatus.AVAILABLE) {
                return mascot;
            }
        }
        return null;
    }

    public int getRemainingAds(Mascot mascot) {
        RewardInfo info = getRewardInfo(mascot);
        // For example, 5 required with 2 watched leaves 3; the result becomes negative once
        // progress passes required, and it is -1 for types outside ADS and ACHIEVEMENT.
        return info.required - info.progress;
    }

    public Mascot getCurrentMascot() {
        // PORING is the default before any choice is saved; a stored ordinal outside
        // Mascot.values() throws ArrayIndexOutOfBoundsException.
        int value = preferences.getInt("current_mascot", Mascot.PORING.ordinal());
        return Mascot.values()[value];
    }

    public int getAdProgress(Mascot mascot) {
        return preferences.getInt("progress_ad_" + mascot.ordinal(), 0);
    }

    public long getNextAdTime(Mascot mascot) {
        return preferences.getLong("time_next_ad_" + mascot.ordinal(), 0);
    }

    public void incrementAdProgress(Mascot mascot) {
        int currentValue = getAdProgress(mascot);
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // getAdProgress already sees the new count.
        preferences.edit().putInt("progress_ad_" + mascot.ordinal(), currentValue + 1)
                .apply();
    }

    public void setCurrentMascot(Mascot mascot) {
        preferences.edit().putInt("current_mascot", mascot.ordinal())
                .apply();
    }

    public void scheduleNextAd(Mascot mascot) {
        // The next ad is allowed 10000 ms, or 10 seconds, from now; getNextAdTime returns 0 for a
        // mascot that has never been scheduled.
        preferences.edit().putLong("time_next_ad_" + mascot.ordinal(), System.currentTimeMillis() + 10000)
                .apply();
    }
}
