/*
 * Builds the reading screens' two bottom setting panels. createReadSetting and
 * createTranslationReadSetting differ only in the last button's label and listener, and both
 * delegate to createSetting. createReadDetailSetting builds the detailed panel. Both panels go
 * through bottomDialog, attach the caller's listeners to their views, and keep their own display
 * state, the day/night label and the style ticks, updated after each click.
 */
package org.raphets.history.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.raphets.history.R;
import org.raphets.history.ui.book.model.Setting;

/**
 * The reading screens' setting panels. Each is shown at the bottom as soon as it is made and can
 * be shown again by the caller.
 */
public class DialogUtil {

    /**
     * The panel keeps its own copy of the style and flips it only after this call returns,
     * whatever the listener does.
     */
    public interface OnClickNightAndDayListener {
        /**
         * @param isDayStyle the style before this click
         */
        void onClick(Dialog dialog, View view, boolean isDayStyle);
    }

    /**
     * The panel passes its own download text view, so the listener can keep writing progress into
     * it while the panel stays open.
     */
    public interface OnClickDownloadAllChapterListener {
        /**
         * @param tvDownloadProgress the text that shows the share downloaded
         */
        void onClick(Dialog dialog, View view, TextView tvDownloadProgress);
    }

    /**
     * Receives 1 to 5, the position of the tapped style view in createReadDetailSetting.
     */
    public interface OnReadStyleChangeListener {
        void onChange(int readStyle);
    }

    /**
     * 阅读设置：返回、上一章/下一章、进度、目录、日/夜、详细设置、缓存全部、译注。
     *
     * @param progress      reading progress 0..100
     * @param otherListener has no button; the screens pass null
     */
    public static Dialog createReadSetting(Context context, boolean isDayStyle, int progress,
                                           View.OnClickListener backListener, View.OnClickListener lastChapterListener,
                                           View.OnClickListener nextChapterListener, View.OnClickListener chapterListListener,
                                           OnClickNightAndDayListener nightAndDayListener, View.OnClickListener settingListener,
                                           SeekBar.OnSeekBarChangeListener seekBarListener, View.OnClickListener otherListener,
                                           OnClickDownloadAllChapterListener downloadAllListener,
                                           View.OnClickListener translationListener) {
        // Labels the last button 译注 and attaches translationListener to it.
        return createSetting(context, "译注", isDayStyle, progress, backListener, lastChapterListener, nextChapterListener,
                chapterListListener, nightAndDayListener, settingListener, seekBarListener, downloadAllListener, translationListener);
    }

    /**
     * The same panel for the translation screen, whose last button reloads the translations.
     */
    public static Dialog createTranslationReadSetting(Context context, boolean isDayStyle, int progress,
                                                      View.OnClickListener backListener, View.OnClickListener lastChapterListener,
                                                      View.OnClickListener nextChapterListener, View.OnClickListener chapterListListener,
                                                      OnClickNightAndDayListener nightAndDayListener, View.OnClickListener settingListener,
                                                      SeekBar.OnSeekBarChangeListener seekBarListener, View.OnClickListener otherListener,
                                                      OnClickDownloadAllChapterListener downloadAllListener,
                                                      View.OnClickListener reloadListener) {
        // Builds the same panel, but the last button reads 重新加载 and calls reloadListener.
        return createSetting(context, "重新加载", isDayStyle, progress, backListener, lastChapterListener, nextChapterListener,
                chapterListListener, nightAndDayListener, settingListener, seekBarListener, downloadAllListener, reloadListener);
    }

    /**
     * Inflates the panel, attaches each listener to its view, sets the seek bar and shows the
     * dialog before returning it. nightAndDayListener and downloadAllListener are called without a
     * null check, so they must be non-null.
     */
    private static Dialog createSetting(Context context, String lastButton, boolean isDayStyle, int progress,
                                        View.OnClickListener backListener, View.OnClickListener lastChapterListener,
                                        View.OnClickListener nextChapterListener, View.OnClickListener chapterListListener,
                                        OnClickNightAndDayListener nightAndDayListener, View.OnClickListener settingListener,
                                        SeekBar.OnSeekBarChangeListener seekBarListener,
                                        OnClickDownloadAllChapterListener downloadAllListener,
                                        View.OnClickListener lastButtonListener) {
        Dialog dialog = bottomDialog(context, R.layout.dialog_read_setting);
        dialog.findViewById(R.id.tv_read_back).setOnClickListener(backListener);
        dialog.findViewById(R.id.tv_last_chapter).setOnClickListener(lastChapterListener);
        dialog.findViewById(R.id.tv_next_chapter).setOnClickListener(nextChapterListener);
        dialog.findViewById(R.id.tv_chapter_list).setOnClickListener(chapterListListener);
        dialog.findViewById(R.id.tv_read_detail_setting).setOnClickListener(settingListener);
        // Both variants use the tv_read_translation view for the last button; only its text and
        // listener differ.
        TextView tvTranslation = dialog.findViewById(R.id.tv_read_translation);
        tvTranslation.setText(lastButton);
        tvTranslation.setOnClickListener(lastButtonListener);
        SeekBar seekBar = dialog.findViewById(R.id.sb_read_progress);
        // The progress is set before the listener is attached, so this starting value never
        // reaches seekBarListener as a change.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        TextView tvDayNight = dialog.findViewById(R.id.tv_day_night);
        // A one-element array is used because the lambda below can only capture effectively final
        // locals, yet it must change the flag on every click.
        boolean[] dayStyle = {isDayStyle};
        // The label names the mode a tap switches to, so in day style it offers 夜间.
        tvDayNight.setText(isDayStyle ? "夜间" : "日间");
        tvDayNight.setOnClickListener(v -> {
            // The listener runs first with the old style, then the flag flips and the label
            // changes. Starting in day style, the first tap reports true and the label becomes 日间.
            nightAndDayListener.onClick(dialog, v, dayStyle[0]);
            dayStyle[0] = !dayStyle[0];
            tvDayNight.setText(dayStyle[0] ? "夜间" : "日间");
        });
        TextView tvDownload = dialog.findViewById(R.id.tv_download_all);
        tvDownload.setOnClickListener(v -> downloadAllListener.onClick(dialog, v, tvDownload));
        dialog.show();
        return dialog;
    }

    /**
     * 详细设置：阅读样式 1-5、字号、简/繁、自动滚动。The setting is the screen's own, so the panel
     * shows what the listeners changed in it.
     */
    public static Dialog createReadDetailSetting(Context context, Setting setting, OnReadStyleChangeListener styleListener,
                                                 View.OnClickListener reduceSizeListener, View.OnClickListener increaseSizeListener,
                                                 View.OnClickListener languageListener, View.OnClickListener otherListener,
                                                 View.OnClickListener autoScrollListener) {
        Dialog dialog = bottomDialog(context, R.layout.dialog_read_detail_setting);
        // Index i holds style i + 1; the tick loop and the click handlers both depend on this
        // order.
        int[] styleIds = {R.id.tv_read_style_1, R.id.tv_read_style_2, R.id.tv_read_style_3, R.id.tv_read_style_4, R.id.tv_read_style_5};
        // Reads every value from setting again each time it runs instead of caching them. The font
        // size is cut to an int, so 18.6 shows 18, and a language of 2 shows 简体 while any other
        // value shows 繁體.
        Runnable show = () -> {
            // A style gets ✓ only in day style and only when it equals getReadStyle, so in night
            // style all five are blank. In day style with read style 3, only the third view is
            // ticked.
            for (int i = 0; i < styleIds.length; i++) {
                ((TextView) dialog.findViewById(styleIds[i])).setText(setting.isDayStyle() && setting.getReadStyle() == i + 1 ? "✓" : "");
            }
            ((TextView) dialog.findViewById(R.id.tv_font_size)).setText(String.valueOf((int) setting.getReadWordSize()));
            ((TextView) dialog.findViewById(R.id.tv_language)).setText(setting.getLanguage() == 2 ? "简体" : "繁體");
        };
        for (int i = 0; i < styleIds.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the changing loop variable
            // i.
            int style = i + 1;
            dialog.findViewById(styleIds[i]).setOnClickListener(v -> {
                // The listener runs before the redraw, so the ticks show whatever the listener
                // stored in setting.
                styleListener.onChange(style);
                show.run();
            });
        }
        // listeners and ids are paired by index: reduce, increase, language.
        View.OnClickListener[] listeners = {reduceSizeListener, increaseSizeListener, languageListener};
        int[] ids = {R.id.tv_font_reduce, R.id.tv_font_increase, R.id.tv_language};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a local so that each lambda captures its own listener.
            View.OnClickListener listener = listeners[i];
            dialog.findViewById(ids[i]).setOnClickListener(v -> {
                // These three listeners are called without a null check, so all of them must be
                // non-null.
                listener.onClick(v);
                show.run();
            });
        }
        // These two clicks are not followed by a redraw.
        dialog.findViewById(R.id.tv_read_more).setOnClickListener(otherListener);
        dialog.findViewById(R.id.tv_auto_scroll).setOnClickListener(autoScrollListener);
        // The first draw happens before the dialog is shown, so the panel opens with the current
        // values.
        show.run();
        dialog.show();
        return dialog;
    }

    private static Dialog bottomDialog(Context context, int layoutId) {
        // Uses the CommonDialog style, then docks the window to the bottom edge at full width,
        // with its height following the content.
        Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
