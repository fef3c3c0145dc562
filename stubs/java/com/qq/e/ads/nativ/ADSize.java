/*
 * Stand-in for the GDT (com.qq.e) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.qq.e.ads.nativ;

/** Width and height of an express ad (-1 full width, -2 auto height). */
public class ADSize {
    /**
     * The size is dropped, unlike the SDK.
     */
    public ADSize(int width, int height) {
    }
}
