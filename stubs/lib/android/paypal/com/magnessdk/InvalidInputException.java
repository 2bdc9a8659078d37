// Stand-in (see MagnesSDK): the collector's input error, which the PayPal SDK catches.
package lib.android.paypal.com.magnessdk;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }
}
