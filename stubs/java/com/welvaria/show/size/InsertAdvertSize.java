/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.size;

/** Interstitial ad sizes (width:height), each naming its slots' key. */
public enum InsertAdvertSize {
    ONE_ONE("CP1_1");

    private final String sizeKey;

    InsertAdvertSize(String sizeKey) {
        this.sizeKey = sizeKey;
    }

    public String getSizeKey() {
        return sizeKey;
    }
}
