/*
 * Immutable holder of a plan's product id, title string resource and display price. getProductId
 * returns the same value as the public field.
 */
package billing;

/** A subscription plan offered on the premium screen. */
public final class PremiumPlan {
    public final String productId;
    public final int titleRes;
    public final String price;

    public PremiumPlan(String productId, int titleRes, String price) {
        this.productId = productId;
        this.titleRes = titleRes;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }
}
