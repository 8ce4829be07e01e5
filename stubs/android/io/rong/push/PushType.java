/* Stand-in for RongCloud's push channel type (io.rong.push.PushType); not rebuilt. */
package io.rong.push;

public enum PushType {
    RONG
}
