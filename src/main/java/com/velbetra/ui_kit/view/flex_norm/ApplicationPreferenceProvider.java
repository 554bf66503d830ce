package com.velbetra.ui_kit.view.flex_norm;

import unnamed.ApplicationPreference;
import unnamed.DataComponent;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.ServiceLocator;

/**
 * Supplier handed to lazy by FlexNormView. Each invoke fetches the DataComponent from the
 * ServiceLocator and returns its ApplicationPreference.
 */
public final class ApplicationPreferenceProvider extends Lambda<ApplicationPreference> implements Function0<ApplicationPreference> {
    public static final ApplicationPreferenceProvider INSTANCE = new ApplicationPreferenceProvider();

    public ApplicationPreferenceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final ApplicationPreference invoke() {
        return ((DataComponent)ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getApplicationPreference();
    }
}
