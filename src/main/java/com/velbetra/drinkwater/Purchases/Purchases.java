/*
 * Tracks three purchase flags in static fields shared by the whole process and persists them to
 * the default SharedPreferences. loadPurchases copies the stored flags into memory and must run
 * before the query methods reflect saved purchases. savePurchase writes one flag synchronously and
 * updates its field. The query methods combine the flags so that FULL unlocks everything, an
 * emotion set also counts as disabling ads, and owning both separate items counts as full.
 */
package com.velbetra.drinkwater.Purchases;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

        public class Purchases {
            public enum ID {
                DISABLE_ADS,
                EMOTION_SET,
                FULL
            }

            /**
             * The fields start false until loadPurchases or savePurchase sets them.
             */
            private static boolean m_disabledADS = false;
            private static boolean m_boughtNewEmotionSets = false;
            private static boolean m_full = false;

            /**
             * Any of the three purchases turns ads off.
             */
            public static boolean isAdsDisabled() {
                return m_disabledADS || m_boughtNewEmotionSets || m_full;
            }

            public static boolean isNewEmotionSetsAvailable() {
                return m_boughtNewEmotionSets || m_full;
            }

            /**
             * The widget needs either FULL or the ads purchase, while the emotion set alone is not
             * enough.
             */
            public static boolean isWidgetAvailable() {
                return m_full || m_disabledADS;
            }

            /**
             * Returns true also when both partial purchases are owned, even without FULL itself.
             */
            public static boolean isFullBought() {
                return m_full || (m_disabledADS && m_boughtNewEmotionSets);
            }

            public static boolean isAdsDisablingBought() {
                return m_disabledADS || m_full;
            }

            public static boolean isNewEmotionSetsBought() {
                return m_boughtNewEmotionSets || m_full;
            }

            /**
             * The preference key and the static field are updated together for the given ID.
             * commit blocks until the write finishes.
             */
            public static void savePurchase(Context context, ID id, boolean value) {
                final SharedPreferences m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                switch (id) {
                    case DISABLE_ADS:
                        // The key strings here must match those read back in loadPurchases.
                        m_sharedPreferences.edit().putBoolean("TAG_DISABLED_ADS", value).commit();
                       m_disabledADS = value;
                        break;
                    case FULL:
                        m_sharedPreferences.edit().putBoolean("TAG_FULL", value).commit();
                        m_full = value;
                        break;
                    case EMOTION_SET:
                        m_sharedPreferences.edit().putBoolean("TAG_NEW_EMOTION", value).commit();
                        m_boughtNewEmotionSets = value;
                        break;
                }
            }

            /**
             * Any missing key loads as false.
             */
            public static void loadPurchases(Context context) {
                final SharedPreferences m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                m_disabledADS = m_sharedPreferences.getBoolean("TAG_DISABLED_ADS", false);
                m_boughtNewEmotionSets = m_sharedPreferences.getBoolean("TAG_NEW_EMOTION", false);
                m_full = m_sharedPreferences.getBoolean("TAG_FULL", false);
            }
        }
