package com.velbetra.ui_kit.view.flex_norm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.DataComponent;
import unnamed.DayStats;
import unnamed.ServiceLocator;

/**
 * Supplier handed to lazy by FlexNormView. Each invoke fetches the DataComponent from the
 * ServiceLocator and returns its DayStats, the user settings that keep the flex-norm start day.
 */
public final class ApplicationPreferenceProvider extends Lambda<DayStats> implements Function0<DayStats> {
    public static final ApplicationPreferenceProvider INSTANCE = new ApplicationPreferenceProvider();

    public ApplicationPreferenceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final DayStats invoke() {
        return ((DataComponent)ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getDayStats();
    }
}
