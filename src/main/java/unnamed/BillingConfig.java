/*
 * Immutable billing options built through Builder: enablePendingPurchases sets a flag, and build
 * refuses to produce a config unless that flag is set. The builder has no method that sets
 * subscriptions, so it stays false unless the public field is assigned directly.
 */
package unnamed;

public final class BillingConfig {
  public final boolean pendingPurchases;
  public final boolean subscriptions;

  public BillingConfig(boolean pendingPurchases, boolean subscriptions) {
    this.pendingPurchases = pendingPurchases;
    this.subscriptions = subscriptions;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public boolean getPendingPurchases() {
    return pendingPurchases;
  }

  
  public boolean getSubscriptions() {
    return subscriptions;
  }

  public static final class Builder {

    public boolean pendingPurchases;
    public boolean subscriptions;
    public Builder() {
    }

    
    public Builder enablePendingPurchases() {
      this.pendingPurchases = true;
      return this;
    }

    
    public BillingConfig build() {
      // Fails fast when enablePendingPurchases was not called before build.
      if (!pendingPurchases) {
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      }
      return new BillingConfig(this.pendingPurchases, this.subscriptions);
    }
  }

}
