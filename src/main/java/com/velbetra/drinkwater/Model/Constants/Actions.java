/*
 * Defines string constants for action names that other code compares by value. Every value joins a
 * component-style prefix, a dot and a label, and one final class keeps each name in a single
 * place.
 */
package com.velbetra.drinkwater.Model.Constants;

public final class Actions {
    /**
     * The first three values share the "Tab." prefix, while NOTIFICATION_ACTION uses "Main.", so
     * the prefixes do not all follow the constant names.
     */
    public static final String WATER_BROADCAST_ACTION = "Tab.waterBroadcast";
    public static final String CHOOSE_SETTINGS_ACTION = "Tab.chooseSettings";
    public static final String CHOOSE_NOTIFICATION_ACTION = "Tab.chooseNotification";
    public static final String NOTIFICATION_ACTION = "Main.NOTIFICATION";

    /**
     * The two widget constants differ only in their prefix, and BUY_WIDGET_ACTION_TO_MAIN is a
     * third distinct value, so each comparison must use the exact constant it expects.
     */
    public static final String BUY_WIDGET_ACTION_FROM_CIRCLE = "CircleWidget.WidgetBuy";
    public static final String BUY_WIDGET_ACTION_FROM_HORIZONTAL = "HorizontalWidget.WidgetBuy";
    public static final String BUY_WIDGET_ACTION_TO_MAIN = "Widget.BuyWidgetAction";

    /**
     * Each billing value names one of the three purchase kinds that Purchases.ID also lists.
     */
    public static final String BUY_FULL = "Billing.BUY_FULL";
    public static final String BUY_DISABLE_ADS = "Billing.DISABLE_ADS";
    public static final String BUY_EMOTION_SET = "Billing.EMOTION_SET";

    /**
     * The four notification values share the "Notification." prefix and differ only in their
     * suffix.
     */
    public static final String ACTION_CUP = "Notification.actionCup";
    public static final String ACTION_BOTTLE = "Notification.actionBottle";
    public static final String ACTION_GLASS = "Notification.actionGlass";
    public static final String ACTION_NO = "Notification.actionNo";

    public static final String HORIZONTAL_WIDGET_DRINK = "HorizontalWidget.ActionReceiverDrink";
    public static final String HORIZONTAL_WIDGET_BACK = "HorizontalWidget.ActionReceiverBack";
    public static final String CIRCLE_WIDGET_DRINK = "CircleWidget.ActionReceiverDrink";

    public static final String CONFIGURE_AND_LOAD_ADS = "AdMobController.CONFIGURE_AND_LOAD_ADS";
    /**
     * These values drop the underscores the constant names contain, for example
     * SHOW_FULL_SCREEN_ADS maps to "AdMobController.SHOWFULLSCREENADS", so a value can't be
     * rebuilt from its name.
     */
    public static final String SHOW_FULL_SCREEN_ADS = "AdMobController.SHOWFULLSCREENADS";
    public static final String ALLOW_ADS_TO_BE_VISIBLE = "AdMobController.ALLOWADSTOBEVISIBLE";
    public static final String HIDE_ADS_IF_POSSIBLE = "AdMobController.HIDEADSIFPOSSIBLE";

    public static final String UPDATE_CATS = "Purchases.UPDATE_CATS";
    public static final String UPDATE_PURCHASES_LAYOUT = "Purchases.UPDATE_PURCHASES_LAYOUT";

    public static final String DO_YOU_LIKE = "UIGuide.DO_YOU_LIKE";
    public static final String RATE_APP = "UIGuide.RATE_APP";
    public static final String FEEDBACK = "UIGuide.FEEDBACK";
    public static final String DISABLE_ADS_TEMPORARY = "UIGuide.DISABLE_ADS_TEMPORARY";
    public static final String DOWNLOAD_GOLD = "UIGuide.DOWNLOAD_GOLD";
    public static final String DOWNLOAD_PRO = "UIGuide.DOWNLOAD_PRO";
    public static final String UPGRADE_APP = "UIGuide.UPGRADE_APP";

    public static final String WE_CAN_HELP = "UIGuide.WE_CAN_HELP";
    public static final String WATER_LIMIT = "UIGuide.WATER_LIMIT";
    public static final String USER_NEEDS_GOAL = "UIGuide.USER_NEEDS_GOAL";
    public static final String USER_NEEDS_NOTIFICATION = "UIGuide.USER_NEEDS_NOTIFICATION";
}
