/*
 * Stand-in for spreada's ZHConverter (com.spreada.utils.chinese), which no registry serves,
 * written for this project with only the member the app calls, over com.luhuiguo:chinese-utils.
 */
package com.spreada.utils.chinese;

import com.luhuiguo.chinese.ChineseUtils;

public class ZHConverter {
    /** converterType 0 turns the text into traditional script, 1 into simplified. */
    public static String convert(String text, int converterType) {
        return converterType == 0 ? ChineseUtils.toTraditional(text) : ChineseUtils.toSimplified(text);
    }
}
