/*
 * Four no-argument callbacks that implementers supply: onOpenClick, onShareClick, onLucky and
 * complete.
 */
package alleren.com.custominterface;

public interface RedPacketCallBack {
    void onOpenClick();

    void onShareClick();

    void onLucky();

    void complete();
}
