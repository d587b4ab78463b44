package pay;

/**
 * What the pay sheet (PayDetailFragment) reports: the chosen way to pay, a forgotten password,
 * or the balance password once all six digits are in.
 */
public interface PayCallBack {
    void aliPay();

    void wxPay();

    void forgetPayPass();

    void passComplete(String password);
}
