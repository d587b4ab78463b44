/*
 * Returns min plus a random fraction of (max - min), rounded down to two decimals; for example,
 * min 1, max 3 and random 0.5678 give 2.13.
 */
package alleren.com.util;

import java.math.BigDecimal;

public class RandomUtil {


    //获取min-max之间的随机数
    public static float mockFloatBetween2(int min, int max) {
        BigDecimal db = new BigDecimal(max - min);
        return new BigDecimal(Math.random()).multiply(db).add(new BigDecimal(min)).setScale(2,BigDecimal.ROUND_FLOOR).floatValue();
    }
}
