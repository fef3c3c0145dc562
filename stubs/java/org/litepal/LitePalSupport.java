/*
 * Stand-in for LitePal's record base class (see LitePal.java): save inserts the record, or updates
 * its row once it has one.
 */
package org.litepal;

public class LitePalSupport {
    transient long baseObjId;

    /**
     * A reflection failure throws here, whereas LitePal's save catches failures and returns false.
     */
    public boolean save() {
        try {
            if (baseObjId > 0) {
                LitePal.database(getClass()).update(LitePal.table(getClass()), LitePal.values(this), "id = ?",
                        new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, LitePal.values(this));
            }
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
