/*
 * Shows each text joke as one item_text_joke row, filling the title and body views from the
 * JokeBean. The list goes to BaseQuickAdapter, which calls convert for each row it shows.
 */
package org.raphets.history.ui.joke.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.raphets.history.R;
import org.raphets.history.ui.joke.model.result.JokeBean;

/**
 * 文字笑话：标题与正文
 */
public class TextJokeAdapter extends BaseQuickAdapter<JokeBean, BaseViewHolder> {
    public TextJokeAdapter(@Nullable List<JokeBean> data) {
        super(R.layout.item_text_joke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JokeBean item) {
        helper.setText(R.id.tv_title_text_joke_item, item.getTitle())
                .setText(R.id.tv_content_text_joke_item, item.getText());
    }
}
