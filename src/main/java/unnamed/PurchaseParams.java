/*
 * Holds a purchase token. Instances are meant to come from Builder, which refuses to build without
 * a token.
 */
package unnamed;

public final class PurchaseParams {
   public String purchaseToken;

   /**
    * The marker argument is ignored, and both constructors are called with null.
    */
   public PurchaseParams(ConstructorMarker marker) {
   }

   public static PurchaseParams.Builder newBuilder() {
      return new PurchaseParams.Builder((ConstructorMarker)null);
   }

   /**
    * Static setter that lets the builder fill in a fresh instance.
    */
   public static void setToken(PurchaseParams params, String token) {
      params.purchaseToken = token;
   }

   public String getPurchaseToken() {
      return this.purchaseToken;
   }

   public static final class Builder {
      public String purchaseToken;

      public Builder(ConstructorMarker marker) {
      }

      /**
       * Example: newBuilder().setPurchaseToken("t").build() yields a token of "t", while skipping
       * setPurchaseToken makes build throw IllegalArgumentException.
       */
      public final PurchaseParams build() {
         String token = this.purchaseToken;
         if (token != null) {
            PurchaseParams params = new PurchaseParams((ConstructorMarker)null);
            PurchaseParams.setToken(params, token);
            return params;
         } else {
            throw new IllegalArgumentException("Purchase token must be set");
         }
      }

      /**
       * Returns this, so calls can be chained.
       */
      public final PurchaseParams.Builder setPurchaseToken(String token) {
         this.purchaseToken = token;
         return this;
      }
   }
}
