/*
 * Reads and writes the app's settings and saved state through the SharedPreferences store and the
 * getValue/setValue helpers inherited from NotificationData. Each setting sits under a fixed
 * string key, and its default applies until the key is first written. Weight and drink capacities
 * are stored in one unit, kilograms and millilitres, and are converted on the way in or out. Lists
 * are flattened into a count entry plus one numbered entry per element. Several method pairs act
 * as one-shot flags or as reminders due at an absolute time, and the most recently constructed
 * object is kept in a static field for global access.
 */
package com.velbetra.drinkwater.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.Preference;
import android.util.Log;

import com.velbetra.drinkwater.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * PreferencesHelper provide interface to get and set app general settings.
 */
public class PreferencesHelper extends NotificationData {

    /**
     * Suffix appended directly to a list's key, with no separator, to name the entry holding the
     * element count; for "page_info_list" the count lives under "page_info_listarray_size".
     */
    private static final String m_arraySizeModifier = "array_size";
    /**
     * Separator between a list's key and an element index, so element 0 of "page_info_list" is
     * stored under "page_info_list_0".
     */
    private static final String m_arrayElementModifier = "_";

    /**
     * Holds the last object built by the constructor and is returned by instance(); it stays null
     * until a constructor has run, and each new construction replaces it.
     */
    private static PreferencesHelper instance = null;
    public PreferencesHelper(Context activity){
        super(activity);
        instance = this;
    }

    /**
     * Writes the elements under key_0, key_1 and so on in iteration order, then the count, all in
     * one editor so a single commit saves them together. Three names give indices 0..2 and a count
     * of 3. When a shorter list replaces a longer one, the higher-index entries stay in storage,
     * but readStrings never reaches them because it stops at the count. commit() writes
     * synchronously and its boolean result is discarded.
     */
    private void writeStrings(String key, Collection<String> strings) {
        SharedPreferences.Editor editor = m_sharedPreferences.edit();
        int size = 0;
        for (String value : strings) {
            logNewValueIsWritten(key, value);
            editor.putString(key + m_arrayElementModifier + size, value);

            ++size;
        }

        editor.putInt(key + m_arraySizeModifier, size);
        editor.commit();
    }

    /**
     * Rebuilds the array written by writeStrings. The count entry gives the length, and a list
     * never written gives an empty array. Each index is then looked up in turn, and a missing
     * element reads as "".
     */
    private String[] readStrings(String key) {
        int size = m_sharedPreferences.getInt(key + m_arraySizeModifier, 0);

        String[] array = new String[size];
        for(int i = 0 ; i < size; ++i) {
            String value = m_sharedPreferences.getString(key + m_arrayElementModifier + i, "");
            array[i] = value;
        }
        return array;
    }

    /**
     * Same layout as writeStrings but with int entries; a null element in the collection fails
     * when it is unboxed for putInt.
     */
    private void writeIntegers(String key, Collection<Integer> integers) {
        SharedPreferences.Editor editor = m_sharedPreferences.edit();

        int size = 0;
        for (Integer value : integers) {
            logNewValueIsWritten(key, value);
            editor.putInt(key + m_arrayElementModifier + size, value);
            size++;
        }
        editor.putInt(key + m_arraySizeModifier, size);
        editor.commit();
    }

    /**
     * Returns the integers in index order as an ArrayList presized to the stored count; a missing
     * element reads as 0, and a missing count gives an empty collection.
     */
    private Collection<Integer> readIntegers(String key) {
        int size = m_sharedPreferences.getInt(key + m_arraySizeModifier, 0);

        Collection<Integer> array = new ArrayList<Integer>(size);
        for(int i = 0 ; i < size; ++i) {
            int value = m_sharedPreferences.getInt(key + m_arrayElementModifier + i, 0);
            array.add(value);
        }
        return array;
    }

    /**
     * Only logs, to the debug log with an empty tag; the message chosen depends on whether the
     * exact string key is already a stored entry. value must be non-null because toString is
     * called on it.
     */
    private void logNewValueIsWritten(String key, Object value) {
        boolean notExisted = m_sharedPreferences.getAll().containsKey(key);
        if (notExisted) {
            Log.d("", key + " is overwritten by value " + value.toString());
        } else {
            Log.d("", "New element named " + key + " is written. Its value is " + value.toString());
        }
    }

    /**
     * Returns the static reference set by the constructor, or null if no object has been
     * constructed yet.
     */
    public static PreferencesHelper instance() {
        return instance;
    }

/******************************   Preferences Activity   **********************************/

    public void updatePreferences(Preference key, boolean boolValue) {
        // Stores the value under the Preference's own key, so getValue with that same key string
        // reads it back.
        setValue(key.getKey(), boolValue);
    }

    public void updatePreferences(Preference key, String strValue) {
        setValue(key.getKey(), strValue);
    }

    // get user preference value stored under the preference's key, or defaultV
    public String getPreferences(Preference key, String defaultV) {
        return getValue(key.getKey(), defaultV);
    }

    /**
     * Turns the user-notification flag on and stores the time in the same call.
     * updateUserNotificationState can later clear the flag without touching the stored time.
     */
    public void setUserNotificationTime(long timerNotification) {
        setValue("isUserNotification", true);
        setValue("userNotificationTime", timerNotification);
    }

    public String getGender() {
        // Returns the stored list value as a string, "0" when never set.
        return getValue("genderList", "0");
    }


/******************************************************************************************/


/***************************  Save current day activity **********************************/

    public int getSelectedPageNumberAtLastSession() {
        // -1 marks that no page has been saved yet, so callers can tell a first session apart from
        // page 0.
        return getValue("selected_page_key", -1);
    }

    public void writeCurrentSelectedPageNumber(int currentSelectedPageNumber) {
        setValue("selected_page_key", currentSelectedPageNumber);
    }

    /**
     * Page names use the flattened list layout under "page_info_list"; readNameOfPageList reads
     * them back in the same order.
     */
    public void writeNameOfPageList(List<String> nameOfPageList) {
        writeStrings("page_info_list", nameOfPageList);
    }

    /**
     * The file name itself is the list key, so each page's indexes sit under their own name and
     * two pages with the same name share one entry.
     */
    public void writeIndexesOfPage(String fileName, Collection<Integer> indexes) {
        writeIntegers(fileName, indexes);
    }

    public void setPreviousDailyGoal(int previousDailyGoal) {
        setValue("previousDailyGoal", previousDailyGoal);
    }

    /**
     * This and the two getters below return -1 until the matching setter has stored a value.
     */
    public int getPreviousDailyGoal() {
        return getValue("previousDailyGoal", -1);
    }

    public void setPreviousRelativeLevel(int previousDailyRelativeLevel) {
        setValue("previousRelativeLevel", previousDailyRelativeLevel);
    }

    public int getPreviousRelativeLevel() {
        return getValue("previousRelativeLevel", -1);
    }

    public void setPreviousLevel(int previousDailyLevel) {
        setValue("previousLevel", previousDailyLevel);
    }

    public int getPreviousLevel() {
        return getValue("previousLevel", -1);
    }

    public String[] readNameOfPageList() {
        return readStrings("page_info_list");
    }

    public Collection<Integer> readIndexesOfPage(String fileName) {
        return readIntegers(fileName);
    }
/******************************************************************************************/

    public void setCurrentEmotionSet(int currentEmotionSet) {
        setValue("currentEmotionSet", currentEmotionSet);
    }

    /**
     * The caller supplies the fallback set id, used while nothing has been stored.
     */
    public int getCurrentEmotionSet(int defaultSetID) {
        return getValue("currentEmotionSet", defaultSetID);
    }

    /**
     * Compares the installed versionCode with the one saved at the last check; the three-part
     * condition is true whenever they differ, including the -1 of a first run. On a change the new
     * code is saved, so the next call sees no change and returns false. It returns true only when
     * notification is requested and the previous code is below the threshold: saved 12, installed
     * 14, threshold 14 gives true; saved 14, installed 15, threshold 14 gives false. A first run's
     * -1 passes any threshold of 0 or more. A NameNotFoundException is printed and yields false.
     */
    public boolean checkApplicationIsUpdatedAndNotifyIfNeeded(Context context,
                                                              boolean needToNotify,
                                                              int appVerionNeedNotification) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            int currentVersionCode = packageInfo.versionCode;

            int previousVersionCode = this.getValue("version_code", -1);
            boolean applicationIsUpdate = previousVersionCode == -1 || previousVersionCode > currentVersionCode || previousVersionCode < currentVersionCode;
            if (applicationIsUpdate) {
                setValue("version_code", currentVersionCode);
                if (needToNotify && previousVersionCode < appVerionNeedNotification) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when all of these hold: the size of the language array has grown since the
     * count was recorded (a never-recorded -1 counts as growth), the language has not been marked
     * as set, and isDefault holds. It does not save the new count; setNumberOfLanguage must be
     * called separately, or the same growth is seen again. For example, a recorded count of 4 and
     * a current count of 5, with the flag unset, default English and a non-English device, gives
     * true.
     */
    public boolean doesNeedChangeLanguage(Context context) {
        int currentNumberOfLanguage = context.getResources().getStringArray(R.array.pref_language_list_values).length;
        int previousNumberOfLanguage = getNumberOfLanguage();
        boolean applicationIsUpdate = previousNumberOfLanguage == -1 || previousNumberOfLanguage > currentNumberOfLanguage || previousNumberOfLanguage < currentNumberOfLanguage;
        if (applicationIsUpdate) {
            if (!getIsAvailableLangSet() && previousNumberOfLanguage < currentNumberOfLanguage && isDefault(context)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDefault(Context context) {
        // True when the stored language is "en" while the device locale matches some other
        // available language code.
        return getLanguage().equals("en") && !getAvailableLanguage(context, Locale.getDefault().toString()).equals("en");
    }

    public String getAvailableLanguage(Context context, String systemLang) {
        // Walks the language array in order and returns the first code found anywhere inside the
        // locale string, so "pt_BR" matches "pt". Because matching is by substring and the first
        // hit wins, the array's order decides between overlapping codes. With no match it returns
        // "en".
        String[] languages = context.getResources().getStringArray(R.array.pref_language_list_values);
        for(String lang : languages) {
            if (systemLang.contains(lang)) {
                return lang;
            }
        }
        return "en";
    }

    public void availableLangIsSet() {
        setValue("availableLangSet", true);
    }

    public boolean getIsAvailableLangSet() {
        return getValue("availableLangSet", false);
    }

    public static int convertValue(String valueString, int whichUnitConvert) {
        // Converts a typed number into the unit named by the target id and rounds to the nearest
        // integer. kgUnit divides pounds by 2.205 (154 gives 70), and lbUnit multiplies kilograms
        // by 2.205. mlUnit divides ounces by 0.033814 (10 gives 296), and ozUnit multiplies
        // millilitres by it (500 gives 17). Any other id returns -1 without parsing, and a
        // non-numeric string throws NumberFormatException.
        float value = 0;
        int result = -1;
        switch (whichUnitConvert){
            case R.id.kgUnit:
                value = Float.parseFloat(valueString);
                result = Math.round(value / 2.205f);
                break;
            case R.id.lbUnit:
                value = Float.parseFloat(valueString);
                result = Math.round(value * 2.205f);
                break;
            case R.id.mlUnit:
                value = Float.parseFloat(valueString);
                result = Math.round(value / 0.033814f);
                break;
            case R.id.ozUnit:
                value = Float.parseFloat(valueString);
                result = Math.round(value * 0.033814f);
                break;
        }
        return result;
    }

    public String getWeight(int whichUnit) {
        // The stored weight is read as kilograms, with a default of "64". Any unit other than
        // kgUnit gets it converted to pounds and rounded, so 64 comes back as "141".
        String oldUnitWeight = getValue("weightText", "64");
        if (whichUnit != R.id.kgUnit){//从kg到lb
            int value = Math.round((Float.parseFloat(oldUnitWeight)*2.205f));
            return String.valueOf(value);
        }
        return oldUnitWeight;
    }

    public void setWeight(int whichUnit, String value) {
        // Inverse of getWeight: kilogram input is stored as typed, and any other unit is read as
        // pounds and rounded to whole kilograms, so "141" is saved as "64". The two roundings can
        // shift a round trip by a pound.
        if (whichUnit == R.id.kgUnit) {
            setValue("weightText", value);
        } else {
            setValue("weightText", String.valueOf(Math.round((Float.parseFloat(value) / 2.205f))));
        }
    }

    public void setTestNotificationSended(boolean isSended) {
        setValue("checkTestNotificationSended", isSended);
    }

    public boolean checkTestNotificationSended() {
        return getValue("checkTestNotificationSended", false);
    }

    public int getWeightUnit() {
        // The unit is stored as 0 or 1 and mapped back to a resource id here; any nonzero stored
        // value maps to lbUnit.
        int value = getValue("weightUnit", 0);
        return value == 0 ? R.id.kgUnit : R.id.lbUnit;
    }

    public int getWeightUnitNameId() {
        return getWeightUnit() == R.id.kgUnit ? (R.string.kg) : (R.string.lb);
    }

    public void setWeightUnit(int whichUnit) {
        // Any id other than kgUnit is saved as 1, meaning pounds.
        setValue("weightUnit", whichUnit == R.id.kgUnit ? 0 : 1);
    }

    public void setNumberOfLanguage(int numbers) {
        setValue("numberOfLanguage", numbers);
    }

    public int getNumberOfLanguage() {
        return getValue("numberOfLanguage", -1);
    }

    public void setLiquidValue(int whichUnit, String key, String value) {
        // Capacities are kept in millilitres: ml input is stored as given, and anything else is
        // read as ounces and converted, so "10" becomes "296".
        if (whichUnit == R.id.mlUnit) {
            setValue(key, value);
        } else {
            int capacityML = Math.round(Float.parseFloat(value) / 0.033814f);
            setValue(key, String.valueOf(capacityML));//现在都是ml
        }
    }

    public void setLiquidUnit(int whichUnit) {
        // Same 0/1 encoding as setWeightUnit, with 0 for mlUnit.
        setValue("liquidUnit", whichUnit == R.id.mlUnit ? 0 : 1);
    }

    public boolean isWaterCalculatorEnabled() {
        return getValue("waterCalculatorEnabled", true);
    }

    public String getDayStartedTime() {
        // Times are "HH:mm" strings, and the day window defaults to 08:00 to 23:00.
        return getValue("dayStartedTime", "08:00");
    }

    public String getDayFinishedTime() {
        return getValue("dayFinishedTime", "23:00");
    }

    public void setDayStartedTime(String time) {
        setValue("dayStartedTime", time);
        updateTime();
    }

    public void setDayFinishedTime(String time) {
        setValue("dayFinishedTime", time);
        updateTime();
    }

    public String getNotificationsFrequency() {
        return getValue("notificationsFrequency", "60");
    }

    public void setNotificationsFrequency(long value) {
        // Stored as a string even though the setter takes a long, so getNotificationsFrequency
        // returns text such as the default "60".
        setValue("notificationsFrequency", String.valueOf(value));
    }

    public boolean getIsNeedToShowNotificationTime() {
        // Both flags default to true, so the time is shown until either one is switched off.
        return getValue("isShowNotificationTime", true) && getValue("notificationsEnabled", true);
    }

    public int getPotableCapacityDrawableFrom(int potableID) {
        // Ids 0 to 6 follow the same order as getKeyCapacityByID and getDefaultCapacityByID; 0 and
        // any id outside that range fall back to the glass drawable.
        int result = R.drawable.glass;
        switch (potableID) {
            case 0:
                break;
            case 1:
                result = R.drawable.cup;
                break;
            case 2:
                result = R.drawable.bottle;
                break;
            case 3:
                result = R.drawable.tea;
                break;
            case 4:
                result = R.drawable.juice;
                break;
            case 5:
                result = R.drawable.coffee;
                break;
            case 6:
                result = R.drawable.milk;
                break;
        }
        return result;
    }

    public String getKeyCapacityByID(int i) {
        // Maps a drink id to the key that stores its capacity; an id outside 0 to 6 falls back to
        // "capacityMedium", the key of id 1.
        String key = "capacityMedium";
        switch (i) {
            case 0:
                key = "capacitySmall";
                break;
            case 1:
                key = "capacityMedium";
                break;
            case 2:
                key = "capacityBig";
                break;
            case 3:
                key = "potableTea";
                break;
            case 4:
                key = "potableJuice";
                break;
            case 5:
                key = "potableCoffee";
                break;
            case 6:
                key = "potableMilk";
                break;
        }
        return key;
    }

    public String getDefaultCapacityByID(int i) {
        // Default capacity in millilitres, used while the key from getKeyCapacityByID has no
        // stored value; unknown ids get "300".
        String value;
        switch (i) {
            case 0:
                value = "200";
                break;
            case 1:
                value = "300";
                break;
            case 2:
                value = "500";
                break;
            case 3:
                value = "300";
                break;
            case 4:
                value = "300";
                break;
            case 5:
                value = "200";
                break;
            case 6:
                value = "400";
                break;
            default:
                value = "300";
                break;
        }
        return value;
    }

    public float getHydroValueByID(int i) {
        // Hydration factor by drink id. Ids 3 and 5 give -0.5 while the caffeine setting is on,
        // which is its default, and 1 otherwise. Ids 4 and 6 give 0.8, and every other id gives 1.
        float value;
        switch (i) {
            case 3: case 5:
                value = isCaffeineAffected() ? -0.5F : 1F;
                break;
            case 4: case 6:
                value = 0.8F;
                break;
            default:
                value = 1;
        }
        return value;
    }

    public String getStringCapacityByID(int i) {
        // Looks up the drink's capacity under the current liquid unit, passing the id's default so
        // an unset capacity still yields a number string.
        int lastLiquidValue = getLiquidUnit();
        return getLiquidValue(lastLiquidValue, getKeyCapacityByID(i), getDefaultCapacityByID(i));
    }

    public int getCapacityByID(int i) {
        // Integer.parseInt throws NumberFormatException if the stored string is not a whole
        // number.
        return Integer.parseInt(getStringCapacityByID(i));
    }

    public void updateUserNotificationState(boolean state) {
        setValue("isUserNotification", state);
    }

    public boolean checkAndSetFirstStartUp() {
        // One-shot flag: the first call returns true and records false, and later calls return
        // false until clear() wipes storage. checkAndSetUnitsSetup,
        // checkLimitReachedMessageEnabled and checkPotablesIntro work the same way.
        boolean firstStart = getValue("firstStart", true);
        if (firstStart) {
            setValue("firstStart", false);
        }
        return firstStart;
    }

    public boolean checkAndSetUnitsSetup(){
        boolean isUnitsNeedSetup = getValue("isUnitsNeedSetup", true);
        if (isUnitsNeedSetup) {
            setValue("isUnitsNeedSetup", false);
        }
        return isUnitsNeedSetup;
    }

    public boolean isBannerTime() {
        // The stored value is an absolute time in epoch milliseconds. The default 0 makes the
        // banner due at once, and a stored time becomes due once the clock passes it. A negative
        // value never passes the >= 0 test. Even when due, the banner stays off for good once the
        // count has been incremented three times.
        long bannerTimeDelay = getValue("bannerTime", 0l);
        return bannerTimeDelay >= 0 && bannerTimeDelay < System.currentTimeMillis() && !isBannerCountLimitReached();
    }

    private int getBannerCount() {
        return getValue("bannerCount", 0);
    }

    public boolean isBannerCountLimitReached() {
        return getBannerCount() >= 3;
    }

    public void incrementBannerCount() {
        int bannerCount = getBannerCount();
        bannerCount++;
        setValue("bannerCount", bannerCount);
    }

    public void setBannerTime(long delay) {
        // Schedules the banner delay milliseconds from now; isBannerTime then turns true once the
        // clock is strictly past that moment.
        setValue("bannerTime", System.currentTimeMillis() + delay);
    }

    public boolean isLikeTime() {
        boolean value;
        long likeTimeDelay = getValue("likeTime", 0l);
        // Same due-time rules as isBannerTime, with a limit of two set by isLikeCountLimitReached.
        value = likeTimeDelay >= 0 && likeTimeDelay < System.currentTimeMillis() && !isLikeCountLimitReached();
        return value;
    }

    private int getLikeCount() {
        return getValue("likeCount", 0);
    }

    public boolean isLikeCountLimitReached() {
        return getLikeCount() >= 2;
    }

    public void incrementLikeCount() {
        int becomePro2ndCount = getLikeCount() + 1;
        setValue("likeCount", becomePro2ndCount);
    }

    public void setLikeTime(long delay) {
        setValue("likeTime", System.currentTimeMillis() + delay);
    }

    public void disableLikeReminder() {
        // -1 fails the >= 0 test in isLikeTime, which keeps the reminder off until setLikeTime
        // stores a new time.
        setValue("likeTime", -1l);
    }

    public boolean isProTime() {
        boolean value;
        long proTimeDelay = getValue("proTime", 0l);

        // Same due-time rule as the like reminder but with no count limit; disableProReminder's -1
        // keeps it false until setProTime runs again.
        value = proTimeDelay >= 0 && proTimeDelay < System.currentTimeMillis();
        return value;
    }

    public void setProTime(long delay) {
        setValue("proTime", System.currentTimeMillis()+delay);
    }

    public void disableProReminder() {
        setValue("proTime", -1l);
    }

    public boolean isAdsTime() {
        boolean value;
        long adsTimeDelay = getValue("adsTime", 0l);

        // Same rule as isProTime, for the ads reminder under its own key.
        value = adsTimeDelay >= 0 && adsTimeDelay < System.currentTimeMillis();
        return value;
    }

    public void setAdsTime(long delay) {
        setValue("adsTime", System.currentTimeMillis()+delay);
    }

    public void disableAdsReminder() {
        setValue("adsTime", -1l);
    }

    public boolean isAdsTemporaryDisabled() {
        boolean value;
        long adsTimeDelay = getValue("isAdsTemporaryDisabled", 0l);

        // Uses its own key, separate from adsTime: only a negative stored value counts as
        // disabled. activateAdsTemporary with 0 or any positive number therefore re-enables, and a
        // negative argument disables just as disableAdsTemporary does.
        value = adsTimeDelay < 0;
        return value;
    }

    public void activateAdsTemporary(long adsTimeDelay) {
        setValue("isAdsTemporaryDisabled", adsTimeDelay);
    }

    public void disableAdsTemporary() {
        setValue("isAdsTemporaryDisabled", -1l);
    }

    public void updateLanguage(Context context,String language) {
        // Saves the language code, then applies a fresh Configuration carrying only that locale to
        // the resources; the null metrics argument leaves the current display metrics in place.
        setValue("language", language);
        Configuration config = new Configuration();
        config.locale = new Locale(language);
        context.getResources().updateConfiguration(config, null);
    }

    public void setUserHaveSeenFullScreenAds(boolean isUserHaveSeenFullScreenAds) {
        setValue("userHaveSeenFullScreenAds", isUserHaveSeenFullScreenAds);
    }

    public boolean getFullScreenAdsWasSeen() {
        return getValue("userHaveSeenFullScreenAds", false);
    }

    public void clear() {
        // Removes every key, including version_code, firstStart and the one-shot flags, so later
        // checks behave as on a fresh install.
        m_sharedPreferences.edit().clear().commit();
    }

    public boolean isUserNeedsHelp() {
        // These intro flags default to false, so they stay off until clearIntro turns all of them
        // on; each disable method then turns one off again.
        return getValue("isUserNeedsHelp", false);
    }

    public void disableUserHelp() {
        setValue("isUserNeedsHelp", false);
    }

    public boolean isUserCanHelp() {
        return getValue("isUserCanHelp", false);
    }

    public void disableUserCanHelp() {
        setValue("isUserCanHelp", false);
    }

    public boolean isUserNeedsGoal() {
        return getValue("isUserNeedsGoal", false);
    }

    public void disableUserNeedsGoal() {
        setValue("isUserNeedsGoal", false);
    }

    public boolean isUserNeedsNotification() {
        return getValue("isUserNeedsNotification", false);
    }

    public void disableUserNeedsNotification() {
        setValue("isUserNeedsNotification", false);
    }

    public boolean isHiUserEnabled() {
        return getValue("isHiUserEnabled", false);
    }

    public void disableHiUser() {
        setValue("isHiUserEnabled", false);
    }

    public void clearIntro() {
        // Re-arms all five intro flags in one call.
        setValue("isHiUserEnabled", true);
        setValue("isUserNeedsNotification", true);
        setValue("isUserNeedsGoal", true);
        setValue("isUserCanHelp", true);
        setValue("isUserNeedsHelp", true);
    }

    public boolean checkLimitReachedMessageEnabled() {
        boolean isOnePageAtFirstSession = getValue("isLimitReachedMessageEnabled", true);
        if(isOnePageAtFirstSession) {
            setValue("isLimitReachedMessageEnabled", false);
        }
        return isOnePageAtFirstSession;
    }

    public void activateLimitReachedMessage() {
        setValue("isLimitReachedMessageEnabled", true);
    }

    public boolean isCaffeineAffected() {
        // Caffeine counts against hydration by default; getHydroValueByID reads this setting.
        return getValue("isCaffeineAffected", true);
    }

    public void setCaffeineAffect(boolean isCaffeineAffected) {
        setValue("isCaffeineAffected", isCaffeineAffected);
    }

    public boolean checkPotablesIntro() {
        boolean isOnePageAtFirstSession = getValue("isPotablesIntroEnabled", true);
        if(isOnePageAtFirstSession) {
            setValue("isPotablesIntroEnabled", false);
        }
        return isOnePageAtFirstSession;
    }

    public boolean isFirstDay() {
        // True until setNextDay records false; apart from clear(), nothing shown here sets it
        // back.
        return getValue("isFirstDay", true);
    }

    public void setNextDay() {
        setValue("isFirstDay", false);
    }

    public long getNextNotificationTime() {
        // -1 means no notification time has been stored.
        return getValue("nextNotificationTime", -1L);
    }

    public void setNextNotificationTime(long timerNotification) {
        setValue("nextNotificationTime", timerNotification);
    }

    public static int setDPIforTablets(Context context) {
        // On API 17 and above, multiplies the screen density by 2 on large layouts and by 3 on
        // extra-large ones, then pushes the change into the resources. It returns the factor used,
        // 1 when nothing changed. The caller must keep that factor and pass it to
        // restoreDPIifNeeded, which divides by it; a different factor, or restoring twice, leaves
        // a density that no longer matches the original.
        int factor = 1;
        if(Build.VERSION.SDK_INT >= 17){
            Configuration config = context.getResources().getConfiguration();
            int size = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
            if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                factor = 2;
            } else if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                factor = 3;
            }
            if (factor != 1) {
                config.densityDpi = config.densityDpi * factor;
                context.getResources().updateConfiguration(config, null);
            }
        }
        return factor;
    }

    public static void restoreDPIifNeeded(Context context, int factor) {
        // Undoes setDPIforTablets with integer division, so 320 scaled by 2 to 640 returns to 320.
        // Factor 1 and devices below API 17 are left untouched.
        if(Build.VERSION.SDK_INT >= 17 && factor != 1 ){
            Configuration config = context.getResources().getConfiguration();
            config.densityDpi = config.densityDpi / factor;
            context.getResources().updateConfiguration(config, null);
        }
    }
}
