/*
 * Checks the purchase state the app builds on the billing client. Before each test, a
 * ComponentRegistry is filled with the config, the primary dependencies and a purchases provider,
 * and is set on the ServiceLocator. The purchase repository and AdFreeState then read their state
 * through that registry. Unpaid, a subscription attempt only sends a message; once the test marks
 * the yearly product as bought, premium and ad-free status both turn true. After each test the
 * product is marked unpaid again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Reflection;

/** The purchase state comes from the billing client: unpaid until a test says paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStateTest {
    @Before
    public void registerPurchases() {
        ComponentRegistry registry = new ComponentRegistry();
        // The registry is keyed by Kotlin classes, so each Java class is converted with
        // Reflection.getOrCreateKotlinClass.
        registry.register(Reflection.getOrCreateKotlinClass(AppConfig.class), new ConfigProvider(RuntimeEnvironment.getApplication()));
        // An empty anonymous PrimaryDependencies is enough here, since its default members are all
        // that the tests use.
        registry.register(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class), () -> new PrimaryDependencies() {
        });
        // registerProvider hands PurchaseProvider the registry itself, so it can get the other
        // registered parts from it.
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Purchases.class), new PurchaseProvider(registry));
        ServiceLocator.instance.setRegistry(registry);
    }

    @After
    public void forgetPurchase() {
        // Resetting the yearly product to unpaid keeps one test's purchase from carrying over to
        // the next.
        BillingClient.setPurchasedForTest(SubscriptionSkus.Companion.getSubOneYearSku(), false);
    }

    @Test
    public void adsStayOnAndBuyingFailsWhileUnpaidAndGoOffWhenATestSetsPaid() {
        PurchaseRepository repository = ServiceLocator.INSTANCE.get(PurchaseRepository.class);
        assertFalse(repository.getPurchaseState().isPremium());
        assertFalse(AdFreeState.isAdFree());

        String[] message = {null};
        SubscriptionInfo[] bought = {null};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // While unpaid, the launch only reports through onMessage; onResult is not called, and ads
        // stay on.
        ServiceLocator.INSTANCE.get(Purchases.class).getBilling().launchSubscription(activity,
                SubscriptionSkus.Companion.getSubOneYearSku(), new PurchaseCallback() {
                    @Override
                    public void onMessage(String text) {
                        message[0] = text;
                    }

                    @Override
                    public void onResult(SubscriptionInfo info) {
                        bought[0] = info;
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        assertEquals("Purchases are not available on this device", message[0]);
        assertNull(bought[0]);
        assertFalse(AdFreeState.isAdFree());

        // Right after the flag is set, the repository and AdFreeState report premium and ad-free
        // status, with no other call in between.
        BillingClient.setPurchasedForTest(SubscriptionSkus.Companion.getSubOneYearSku(), true);
        assertTrue(repository.getPurchaseState().isPremium());
        assertTrue(AdFreeState.isAdFree());
    }

    @Test
    public void aProductIsKnownByItsId() {
        // The catalog maps a product id to its details: the yearly id gives SUB_ONE_YEAR with 7
        // trial days.
        BillingSkuDetails year = ServiceLocator.INSTANCE.get(Purchases.class).getSkuCatalog().getSkuDetails("wt_sub_one_year_7_days_trial");
        assertEquals(SubscriptionType.SUB_ONE_YEAR, year.getSubscriptionType());
        assertEquals(7, year.getTrialDays());
        BillingSkuDetails full = ServiceLocator.INSTANCE.get(Purchases.class).getSkuCatalog().getSkuDetails("wt_in_app_full");
        assertEquals(SubscriptionType.IN_APP, full.getSubscriptionType());
        // The full in-app product is typed IN_APP and is not a subscription.
        assertFalse(full.isSubscription());
    }
}
