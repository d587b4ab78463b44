/*
 * Reports an outcome: success with any number of strings, or failure with a code and message.
 */
package alleren.com.custominterface;

public interface CommonCallBack {
    void success(String... data);
    void fail(int ecode, String msg);
}
