/*
 * Shows the same per-chapter reading list as the content adapter, but each row shows a chapter's
 * translation in the tv_content view instead of its original text. A missing translation is looked
 * up first in the chapter table for this book. If it is not cached, BookUtil's online fetch
 * supplies it; that fetch returns both texts, both are saved, and only the translation is drawn.
 * Neighbouring chapters are preloaded without a view, and the Setting field changes only through
 * notifyDataSetChangedBySetting.
 */
package org.raphets.history.ui.book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.spreada.utils.chinese.ZHConverter;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.raphets.history.R;
import org.raphets.history.database.AppDatabase;
import org.raphets.history.database.entity.Book;
import org.raphets.history.http.BookUtil;
import org.raphets.history.ui.book.model.Chapter;
import org.raphets.history.ui.book.model.Setting;
import org.raphets.history.utils.SysManager;

public class ReadTranslationAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    /**
     * Read once here; later setting changes reach the rows only after
     * notifyDataSetChangedBySetting.
     */
    private Setting mSetting = SysManager.getSetting();

    /**
     * Null when the adapter is built without a book; lookups and saves then carry a null book id.
     */
    private String mBookId;

    private View.OnTouchListener mOnTouchListener;

    public ReadTranslationAdapter(@Nullable List<Chapter> data, Book book) {
        super(R.layout.item_chapter_content, data);
        if (book != null) {
            mBookId = book.getBookId();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter item) {
        // Rows bound before a listener is set keep no touch listener from this adapter.
        if (mOnTouchListener != null) {
            helper.itemView.setOnTouchListener(mOnTouchListener);
        }
        // Clears a retry tip left over from a failed load on a recycled holder before this chapter
        // is drawn.
        helper
                .setGone(R.id.tv_loading_error_tips, false)
                .setText(R.id.tv_title, "【" + getLanguageText(item.getNameStr()) + "】");
        if (mSetting.isDayStyle()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(mSetting.getReadWordColor()))
                    .setTextColor(R.id.tv_content, mContext.getResources().getColor(mSetting.getReadWordColor()));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.sys_night_word))
                    .setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.sys_night_word));
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);

        // For example, a word size of 14 gives the title 16 and the translation text 14.
        tvTitle.setTextSize(mSetting.getReadWordSize() + 2);
        tvContent.setTextSize(mSetting.getReadWordSize());

        ((TextView) helper.getView(R.id.tv_loading_error_tips)).setOnClickListener(view -> getChapterContent(item, helper));
        // The test is on translation only, so a chapter that has content but no translation is
        // still fetched.
        if (TextUtils.isEmpty(item.getTranslation())) {
            getChapterContent(item, helper);
        } else {
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            tvContent.setText(htmlSpanner.fromHtml(item.getTranslation()));
        }

        // Preloading uses a null holder, so neighbours only get their fields and cache row filled
        // and are drawn from memory when they bind.
        int position = helper.getAdapterPosition();
        preLoading(position);
        lastLoading(position);
    }

    private void preLoading(int position) {
        int preLoadingPos = position + 1;
        // Skips the look-ahead when this row is the last chapter.
        if (preLoadingPos < getItemCount()) {
            Chapter chapter = getItem(preLoadingPos);
            if (TextUtils.isEmpty(chapter.getTranslation())) {
                getChapterContent(chapter, null);
            }
        }
    }

    /**
     * Re-reads the Setting and rebinds every row, so colour, size and title language changes take
     * effect.
     */
    public void notifyDataSetChangedBySetting() {
        mSetting = SysManager.getSetting();
        super.notifyDataSetChanged();
    }

    private void lastLoading(int position) {
        // The first chapter has no previous one to load.
        if (position > 0) {
            Chapter chapter = getItem(position - 1);
            if (TextUtils.isEmpty(chapter.getTranslation())) {
                getChapterContent(chapter, null);
            }
        }
    }

    /**
     * 章节内容获取顺序，缓存-》 在线
     *
     * @param chapter content对象
     */
    private void getChapterContent(Chapter chapter, BaseViewHolder helper) {
        //数据库获取历史章节
        Chapter dbChapter = AppDatabase.Companion.getInstance(mContext).chapterDao().getChapter(chapter.getId(),mBookId);
        // A cached row that has content but an empty translation is not a hit and falls through to
        // the network.
        if (dbChapter != null && !TextUtils.isEmpty(dbChapter.getTranslation())) {
            chapter.setTranslation(dbChapter.getTranslation());
            chapter.setBookId(mBookId);
            // With a null holder, as in preloading, only the chapter object is updated.
            if (helper != null) {
                TextView tvTranslation = helper.getView(R.id.tv_content);
                HtmlSpanner htmlSpanner = new HtmlSpanner();
                tvTranslation.setText(htmlSpanner.fromHtml(chapter.getTranslation()));
                helper.setGone(R.id.tv_loading_error_tips, false);
            }
            return;
        }

        //获取在线内容
        BookUtil.getChapterContent(chapter, new BookUtil.ResultCallBack() {
            @Override
            public void onSuccess(String content, String translation) {
                // Content is written too, because the fetch returns both texts, which keeps the
                // saved row complete for the content view.
                chapter.setContent(content);
                chapter.setTranslation(translation);
                chapter.setBookId(mBookId);
                // The chapter is saved before the view check, so it is cached even when its row
                // has already moved on.
                AppDatabase.Companion.getInstance(mContext).chapterDao().saveChapter(chapter);
                // A row recycled to another chapter while this fetch ran is left to that chapter.
                if (helper != null && getItem(helper.getLayoutPosition()) == chapter) {
                    TextView tvTranslation = helper.getView(R.id.tv_content);
                    // An empty translation clears the view rather than leaving text from the
                    // chapter this recycled row showed before.
                    if (!TextUtils.isEmpty(chapter.getTranslation())) {
                        HtmlSpanner htmlSpanner = new HtmlSpanner();
                        tvTranslation.setText(htmlSpanner.fromHtml(chapter.getTranslation()));
                    } else {
                        tvTranslation.setText("");
                    }
                    helper.setGone(R.id.tv_loading_error_tips, false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The retry tip is only shown on a row still bound to this chapter; tapping it
                // reruns this lookup.
                if (helper != null && getItem(helper.getLayoutPosition()) == chapter) {
                    helper.setGone(R.id.tv_loading_error_tips, true);
                }
            }
        });
    }

    private String getLanguageText(String text) {
        // A language value of 2 sends the title through ZHConverter with mode 0; other values
        // leave it unchanged.
        if (mSetting.getLanguage() == 2) {
            return ZHConverter.convert(text, 0);
        }
        return text;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }
}
