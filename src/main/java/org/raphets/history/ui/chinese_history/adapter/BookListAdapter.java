/*
 * Fills each book row from a cloud record: the name in book-title brackets, the trimmed summary,
 * and a cover image loaded from the record's book_image URL.
 */
package org.raphets.history.ui.chinese_history.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.raphets.history.R;

public class BookListAdapter extends BaseQuickAdapter<AVObject,BaseViewHolder> {
    public BookListAdapter(@Nullable List<AVObject> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AVObject item) {
       // The name is wrapped in 《 》, so a book_name of X shows as 《X》.
       helper.setText(R.id.tv_name_book_item,"《"+item.getString("book_name")+"》")
               .setText(R.id.tv_describe_book_item,item.getString("book_summary").trim());
        ImageView iv= (ImageView) helper.getView(R.id.iv_book_item);
        String imageUrl=item.getString("book_image");
        // Picasso shows the placeholder until the image arrives. A recycled row's ImageView is
        // reused as the target.
        Picasso.with(mContext)
                .load(imageUrl)
                .placeholder(R.drawable.img_place_holder)
                .into(iv);
    }
}
