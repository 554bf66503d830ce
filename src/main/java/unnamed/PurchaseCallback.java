/*
 * Receives the outcomes of a purchase flow: a text message, a subscription result or a dismissal.
 */
package unnamed;

public interface PurchaseCallback {
    void onMessage(String message);

    void onResult(SubscriptionInfo subscriptionInfo);

    void onDismiss();
}
