// Stand-in for the JCore SDK under JPush (a push service, not rebuilt): the report time its analytics stamp.
package cn.jiguang.api;

public class JCoreInterface {
    /** Now, in seconds. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}
