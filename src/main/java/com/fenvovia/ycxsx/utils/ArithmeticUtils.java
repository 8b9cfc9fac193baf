package com.fenvovia.ycxsx.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices: the operands go through their decimal string form, so
 * 0.3 - 0.1 gives 0.2 instead of 0.19999999999999998.
 */
public class ArithmeticUtils {

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
