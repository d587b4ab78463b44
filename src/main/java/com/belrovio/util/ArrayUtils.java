/*
 * Steps to the element before or after a given value in an array, optionally wrapping around at
 * either end. The object versions find the first element equal to current through
 * ObjectUtils.isEquals. They fall back to a caller default when the array is null or empty, the
 * value is absent, or the step would leave the array without wrapping. The int and long overloads
 * reject empty arrays, convert to object arrays and delegate to the same search, and the
 * three-argument overloads pass null as the default.
 */
package com.belrovio.util;

/**
 * 数组工具类
 *
 */
public class ArrayUtils {

    /**
     * Throws so the class can't be instantiated, even through reflection.
     */
    private ArrayUtils() {

        throw new AssertionError();
    }

    /**
     * 判断数组是否为空
     */
    public static <V> boolean isEmpty(V[] values) {

        return values == null || values.length == 0;
    }

    /**
     * 获取正确的前一个数组元素
     *
     * @param values   资源数组
     * @param current  当前值
     * @param _default 默认值
     * @param roll     是否循环，若值为{@code false}则无须重置资源数组的位置
     */
    public static <V> V getLast(V[] values, V current, V _default, boolean roll) {

        if (isEmpty(values)) {
            return _default;
        }
        // 上一个元素的位置（以当前元素在数组中的位置为基准）
        int lastIndex = -1;
        // Only the first match counts: with {a, b, a} and current a the search settles on index 0,
        // so getLast sees the start of the array.
        for (int index = 0; index < values.length; index++) {
            if (ObjectUtils.isEquals(current, values[index])) {
                lastIndex = index;
                break;
            }
        }
        if (lastIndex == -1) {
            return _default;
        }
        // Example: {a, b, c} with current a yields c when roll is true and _default otherwise,
        // while current b simply yields a.
        if (lastIndex == 0) {
            return roll ? values[values.length - 1] : _default;
        }
        return values[--lastIndex];
    }

    /**
     * 获取正确的后一个数组元素
     *
     * @param values   资源数组
     * @param current  当前值
     * @param _default 默认值
     * @param roll     是否循环，若值为{@code false}则无须重置资源数组的位置
     */
    public static <V> V getNext(V[] values, V current, V _default, boolean roll) {

        if (isEmpty(values)) {
            return _default;
        }
        // 下一个元素的位置（以当前元素在数组中的位置为基准）
        int nextIndex = -1;
        for (int index = 0; index < values.length; index++) {
            if (ObjectUtils.isEquals(current, values[index])) {
                nextIndex = index;
                break;
            }
        }
        if (nextIndex == -1) {
            return _default;
        }
        // Mirror of the start case: {a, b, c} with current c wraps to a when roll is true and
        // gives _default when it is false.
        if (nextIndex == values.length - 1) {
            return roll ? values[0] : _default;
        }
        return values[++nextIndex];
    }

    /**
     * 获取正确的前一个数组元素
     *
     * @param roll true 循环
     */
    public static <V> V getLast(V[] values, V current, boolean roll) {

        return getLast(values, current, null, roll);
    }

    /**
     * 获取正确的后一个数组元素
     */
    public static <V> V getNext(V[] values, V current, boolean roll) {

        return getNext(values, current, null, roll);
    }

    /**
     * 获取正确的前一个数组元素
     *
     * @param array   资源数组
     * @param current 当前值
     * @param _default 默认值
     * @param roll    是否循环，若值为{@code false}则无须重置资源数组的位置
     */
    public static long getLast(long[] array, long current, long _default, boolean roll) {

        // Unlike the object version, an empty primitive array throws instead of returning
        // _default, and a null array fails with NullPointerException on length.
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformLongArray(array),
                current,
                _default,
                roll);
    }

    /**
     * 获取正确的后一个数组元素
     */
    public static long getNext(long[] array, long current, long _default, boolean roll) {

        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(array),
                current,
                _default,
                roll);
    }

    /**
     * 获取正确的前一个数组元素
     */
    public static int getLast(int[] array, int current, int _default, boolean roll) {

        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(array),
                current,
                _default,
                roll);
    }

    /**
     * 获取正确的后一个数组元素
     */
    public static int getNext(int[] array, int current, int _default, boolean roll) {

        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(array),
                current,
                _default,
                roll);
    }
}
