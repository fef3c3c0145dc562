/*
 * Persists the reader's display preferences as nine separate key-value entries through SPUtil and
 * rebuilds them into a Setting object. getSetting reads each key, falling back to the matching
 * field of a freshly built default Setting, and saveSetting writes the same nine keys back. The
 * two methods must stay in step whenever a field is added or renamed.
 */
package org.raphets.history.utils;

import org.raphets.history.R;
import org.raphets.history.ui.book.model.Setting;

public class SysManager {

    public static final String LANGUAGE = "language";
    public static final String BRIGHT_PROGRESS = "bright_progress";
    public static final String BRIGHT_FOLLOW_SYSTEM = "bright_follow_system";

    public static final String DAY_STYLE = "day_style";
    public static final String READ_STYLE = "read_style";
    public static final String READ_BG_COLOR = "read_bg_color";
    public static final String READ_WORD_SIZE = "read_word_size";
    public static final String READ_WORD_COLOR = "read_word_color";
    public static final String AUTO_SCROLL_SPEED = "auto_scroll_speed";

    /**
     * Each cast assumes the stored value has the same boxed type as its default, and a key written
     * with another type would throw ClassCastException here. On a fresh install every field comes
     * from getDefaultSetting.
     */
    public static Setting getSetting() {
        Setting defaultSetting = getDefaultSetting();
        Setting result = new Setting();
        result.setDayStyle((boolean) SPUtil.get(DAY_STYLE, defaultSetting.isDayStyle()));
        result.setAutoScrollSpeed((int) SPUtil.get(AUTO_SCROLL_SPEED, defaultSetting.getAutoScrollSpeed()));
        result.setLanguage((int) SPUtil.get(LANGUAGE, defaultSetting.getLanguage()));
        result.setBrightFollowSystem((boolean) SPUtil.get(BRIGHT_FOLLOW_SYSTEM, defaultSetting.isBrightFollowSystem()));
        result.setBrightProgress((int) SPUtil.get(BRIGHT_PROGRESS, defaultSetting.getBrightProgress()));
        result.setReadStyle((int) SPUtil.get(READ_STYLE, defaultSetting.getReadStyle()));
        // The float cast requires READ_WORD_SIZE to be held as a Float, matching the float
        // default, not as an Integer.
        result.setReadWordSize((float) SPUtil.get(READ_WORD_SIZE, defaultSetting.getReadWordSize()));
        result.setReadBgColor((int) SPUtil.get(READ_BG_COLOR, defaultSetting.getReadBgColor()));
        result.setReadWordColor((int) SPUtil.get(READ_WORD_COLOR, defaultSetting.getReadWordColor()));
        return result;
    }

    /**
     * Writes every field of setting unconditionally, overwriting earlier values, and a null
     * setting throws on the first getter.
     */
    public static void saveSetting(Setting setting) {
        SPUtil.put(DAY_STYLE, setting.isDayStyle());
        SPUtil.put(AUTO_SCROLL_SPEED, setting.getAutoScrollSpeed());
        SPUtil.put(LANGUAGE, setting.getLanguage());
        SPUtil.put(BRIGHT_FOLLOW_SYSTEM, setting.isBrightFollowSystem());
        SPUtil.put(BRIGHT_PROGRESS, setting.getBrightProgress());
        SPUtil.put(READ_STYLE, setting.getReadStyle());
        SPUtil.put(READ_WORD_SIZE, setting.getReadWordSize());
        SPUtil.put(READ_BG_COLOR, setting.getReadBgColor());
        SPUtil.put(READ_WORD_COLOR, setting.getReadWordColor());
    }

    private static Setting getDefaultSetting() {
        Setting result = new Setting();
        result.setDayStyle(true);
        // The colour defaults are resource ids from R.color rather than resolved colour values, so
        // READ_BG_COLOR and READ_WORD_COLOR can hold a resource id.
        result.setReadBgColor(R.color.sys_protect_eye_bg);
        result.setReadStyle(1);
        result.setReadWordSize(20);
        result.setReadWordColor(R.color.sys_protect_eye_word);
        result.setBrightProgress(50);
        result.setBrightFollowSystem(true);
        result.setLanguage(1);
        result.setAutoScrollSpeed(50);
        return result;
    }

}
