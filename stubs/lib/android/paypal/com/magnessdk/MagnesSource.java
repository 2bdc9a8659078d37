// Stand-in (see MagnesSDK): the app the risk data is collected for.
package lib.android.paypal.com.magnessdk;

/**
 * Only PAYPAL is defined here; PayPal's enum also has BRAINTREE, the source that Braintree's data
 * collector sets.
 */
public enum MagnesSource {
    PAYPAL
}
