/*
 * Receives error messages and drops them; nothing is written anywhere.
 */
package alleren.com.util;

public class LogUtils {

    // 日志输出已关闭
    public static void e(String message){
    }
}
