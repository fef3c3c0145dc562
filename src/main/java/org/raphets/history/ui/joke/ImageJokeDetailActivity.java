/*
 * Shows one joke's caption and picture, taking the caption, image URL and an animated-or-static
 * flag from the launching intent. For an animated image, Glide loads the GIF straight into a plain
 * ImageView and the large-image view is hidden. Otherwise setImage downloads the original file and
 * gives it to the LargeImageView, and the GIF view is hidden. The companion binding class assigns
 * the annotated view fields directly, so they must not be made private.
 */
package org.raphets.history.ui.joke;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

import org.raphets.history.R;
import org.raphets.history.base.BaseActivity;
import org.raphets.history.compnent.ProgressTarget;

public class ImageJokeDetailActivity extends BaseActivity {
    private String jokeText;
    private String image;
    @BindView(R.id.iv_gif_joke)
    ImageView mIvGifJoke;

    private boolean isGif = false;
    private final static String TAG_ID = "YOUR_TAG_ID";


    @BindView(R.id.iv_joke_detail)
    LargeImageView mIvJoke;
    @BindView(R.id.tv_joke_detail)
    TextView mTvJoke;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_joke_detail;
    }

    @Override
    protected void onCreate() {
        setToolbar(mToolbar, "开心一刻");
        jokeText = getIntent().getStringExtra("content");
        image = getIntent().getStringExtra("image_url");
        // A missing "type" extra counts as static, and so does the false that the picture list
        // passes.
        isGif = getIntent().getBooleanExtra("type", false);
        mTvJoke.setText(jokeText);
        if (isGif) {
            //如果是动态图
            mIvJoke.setVisibility(View.GONE);
            mIvGifJoke.setVisibility(View.VISIBLE);
            // skipMemoryCache keeps decoded GIF frames out of Glide's memory cache, and fitCenter
            // scales the animation to fit inside the view.
            Glide.with(mContext)
                    .load(image)
                    .asGif()
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(mIvGifJoke);
        } else {
            //如果是静态图
            mIvJoke.setVisibility(View.VISIBLE);
            mIvGifJoke.setVisibility(View.GONE);
            setImage();
        }

    }

    /**
     * Downloads the image to a file instead of decoding it into a bitmap, so the LargeImageView
     * can decode straight from that file.
     */
    private void setImage() {
        mIvJoke.setEnabled(true);
        Glide.with(this)
                .load(image)
                .downloadOnly(new ProgressTarget<String, File>(image, null) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        if (total > 0) {
                            final long percent = (progress * 100) / total;
                        }
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // Runs when the download has finished; the file is wrapped in a decoder
                        // factory so the view reads the image from the downloaded file.
                        mIvJoke.setImage(new FileBitmapDecoderFactory(resource));
                    }

                    // Integer.MIN_VALUE in both dimensions is Glide's original-size value, so the
                    // file is fetched without resizing.
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // 按原图尺寸下载
                        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                });
    }

    @Override
    public void initPresenter() {


    }
}
