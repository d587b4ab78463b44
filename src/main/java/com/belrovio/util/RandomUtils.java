package com.belrovio.util;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** [0, max) 中的随机整数 */
    public static int getRandom(int max) {
        return getRandom(0, max);
    }

    /** [min, max) 中的随机整数；min等于max时为min，min大于max时为0 */
    public static int getRandom(int min, int max) {
        if (min > max) {
            return 0;
        }
        if (min == max) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    /** length位随机数字串 */
    public static String getRandomNumbers(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
