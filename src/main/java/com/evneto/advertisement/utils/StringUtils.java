/*
 * Formats a byte count as a short human-readable size using binary units of 1024.
 */
package com.evneto.advertisement.utils;

import java.text.DecimalFormat;

public class StringUtils {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(long size) {
        // Dividers are tried from largest to smallest, and the first one not above size picks the
        // unit. For example, 1536 skips T, G and M, matches K and gives "1.5 KB".
        long[] dividers = new long[] { T, G, M, K, 1 };
        String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        String result = null;
        // Zero and any negative size both print as "0 B".
        if(size < 1){
            result = "0 " +units[units.length-1];
        }else{
            for(int i = 0; i < dividers.length; i++){
                long divider = dividers[i];
                if(size >= divider){
                    result = format(size, divider, units[i]);
                    break;
                }
            }
        }
        return result;
    }

    private static String format(long value, long divider, String unit){
        double result = divider > 1 ? (double) value / divider : value;
        // "#.##" keeps at most two decimals and drops trailing zeros; for example, 1024 bytes
        // prints as "1 KB".
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }
}
