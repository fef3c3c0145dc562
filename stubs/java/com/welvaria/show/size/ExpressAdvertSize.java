/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.size;

/** Express (feed) ad sizes, each naming its slots' key. */
public enum ExpressAdvertSize {
    SPSPMB("SPSPMB");

    private final String sizeKey;

    ExpressAdvertSize(String sizeKey) {
        this.sizeKey = sizeKey;
    }

    public String getSizeKey() {
        return sizeKey;
    }
}
