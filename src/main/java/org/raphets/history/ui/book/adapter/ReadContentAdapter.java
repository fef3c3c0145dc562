/*
 * Shows a book's chapters in reading order, one chapter body per row, rendering stored HTML
 * through HtmlSpanner and styling the text from the reading Setting. When a row binds without
 * content, getChapterContent first looks in AppDatabase's chapter table for this book. If nothing
 * is cached there, it asks BookUtil to fetch the chapter online, saves the result and redraws the
 * row if it still shows that chapter. Each bind also loads the chapters just before and after
 * through the same path, without a view.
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

public class ReadContentAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    /**
     * Snapshot taken at construction; binds keep using it until notifyDataSetChangedBySetting
     * replaces it.
     */
    private Setting mSetting = SysManager.getSetting();
    /**
     * Stays null when no book is passed, and every cache lookup and save then uses a null book id.
     */
    private String mBookId;

    private View.OnTouchListener mOnTouchListener;

    public ReadContentAdapter(@Nullable List<Chapter> data, Book book) {
        super(R.layout.item_chapter_content, data);
        if (book != null) {
            mBookId = book.getBookId();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter item) {
        // Only applied when a listener was set beforehand; rows bound before setOnTouchListener
        // keep whatever listener they had.
        if (mOnTouchListener != null) {
            helper.itemView.setOnTouchListener(mOnTouchListener);
        }
        // Hides the retry tip first because holders are recycled and may still show it from a
        // chapter whose load failed.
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

        // The title is two units larger than the body; for example, a word size of 16 gives an 18
        // title.
        tvTitle.setTextSize(mSetting.getReadWordSize() + 2);
        tvContent.setTextSize(mSetting.getReadWordSize());

        ((TextView) helper.getView(R.id.tv_loading_error_tips)).setOnClickListener(view -> getChapterContent(item, helper));
        // A null or empty content means this Chapter object was never filled, so it goes through
        // cache then network; the tip's click listener set just above retries the same load for
        // this holder.
        if (TextUtils.isEmpty(item.getContent())) {
            getChapterContent(item, helper);
        } else {
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            tvContent.setText(htmlSpanner.fromHtml(item.getContent()));
        }

        // Neighbours are loaded with no holder, so only their Chapter objects and the database are
        // filled; when they bind later their content is non-empty and renders directly.
        int position = helper.getAdapterPosition();
        preLoading(position);
        lastLoading(position);
    }

    private void preLoading(int position) {
        int preLoadingPos = position + 1;
        // This bound keeps the last chapter from asking for a next item that does not exist.
        if (preLoadingPos < getItemCount()) {
            Chapter chapter = getItem(preLoadingPos);
            if (TextUtils.isEmpty(chapter.getContent())) {
                getChapterContent(chapter, null);
            }
        }
    }

    /**
     * Call this after reading settings change; it re-reads the Setting and rebinds every row, so
     * colours, sizes and the title language follow it.
     */
    public void notifyDataSetChangedBySetting() {
        this.mSetting = SysManager.getSetting();
        super.notifyDataSetChanged();
    }

    private void lastLoading(int position) {
        // Position 0 has no earlier chapter to load.
        if (position > 0) {
            Chapter chapter = getItem(position - 1);
            if (TextUtils.isEmpty(chapter.getContent())) {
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
        // The cache is keyed by both chapter id and book id, so chapters of different books that
        // share an id are kept apart.
        Chapter dbChapter = AppDatabase.Companion.getInstance(mContext).chapterDao().getChapter(chapter.getId(),mBookId);
        //数据库获取历史章节
        if (dbChapter != null &&
                !TextUtils.isEmpty(dbChapter.getContent())) {
            chapter.setContent(dbChapter.getContent());
            chapter.setBookId(mBookId);
            // Preloads pass a null holder and stop once the chapter object is filled.
            if (helper != null) {
                TextView tvContent = helper.getView(R.id.tv_content);
                HtmlSpanner htmlSpanner = new HtmlSpanner();
                tvContent.setText(htmlSpanner.fromHtml(chapter.getContent()));
                helper.setGone(R.id.tv_loading_error_tips, false);
            }
            return;
        }
        //获取在线内容
        BookUtil.getChapterContent(chapter, new BookUtil.ResultCallBack() {
            @Override
            public void onSuccess(String content, String translation) {
                chapter.setContent(content);
                chapter.setTranslation(translation);
                chapter.setBookId(mBookId);
                // The whole chapter, with its content, translation and book id, is saved, so a
                // later lookup for this id and book finds it without the network.
                AppDatabase.Companion.getInstance(mContext).chapterDao().saveChapter(chapter);
                // A row recycled to another chapter while this fetch ran is left to that chapter.
                if (helper != null && getItem(helper.getLayoutPosition()) == chapter) {
                    TextView tvContent = helper.getView(R.id.tv_content);
                    HtmlSpanner htmlSpanner = new HtmlSpanner();
                    tvContent.setText(htmlSpanner.fromHtml(chapter.getContent()));
                    helper.setGone(R.id.tv_loading_error_tips, false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The tip only appears on a row still showing this chapter; tapping it calls this
                // method again with the same holder.
                if (helper != null && getItem(helper.getLayoutPosition()) == chapter) {
                    helper.setGone(R.id.tv_loading_error_tips, true);
                }
            }
        });
    }

    private String getLanguageText(String text) {
        // When the language setting is 2, the title goes through ZHConverter with mode 0; the
        // chapter body is not converted here.
        if (mSetting.getLanguage() == 2) {
            return ZHConverter.convert(text, 0);
        }
        return text;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        this.mOnTouchListener = listener;
    }
}
