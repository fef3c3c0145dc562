/*
 * Wraps a Glide 3 target, passes each lifecycle call on to it and reports progress in two steps. A
 * subclass only implements onProgress; the model is kept for it to tell loads apart.
 */
package org.raphets.history.compnent;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide 3 的下载目标：把加载交给所包的 target（可为 null），并向 onProgress 报告进度：开始时
 * 0 / 0（总长未知），下载的文件就绪时为文件长度 / 文件长度。Glide 3 自带的 HttpUrlFetcher 不给
 * 逐字节的回调，所以中间不报告。
 *
 * @param <T> 加载的 model，如图片地址
 * @param <Z> 结果的类型，如 downloadOnly 的 File
 */
public abstract class ProgressTarget<T, Z> extends BaseTarget<Z> {
    protected final T model;
    private final Target<Z> target;

    public ProgressTarget(T model, Target<Z> target) {
        this.model = model;
        this.target = target;
    }

    /**
     * 已下载 progress 字节，共 total 字节（0 为未知）
     */
    public abstract void onProgress(long progress, long total);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (target != null) {
            target.onLoadStarted(placeholder);
        }
        // Reported after the wrapped target's start, with total 0 for unknown size.
        onProgress(0, 0);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A failure reports no progress, so a progress display must end through the wrapped
        // target.
        if (target != null) {
            target.onLoadFailed(e, errorDrawable);
        }
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        // Only a File has a length to report; other results are passed on without progress.
        if (resource instanceof File) {
            long length = ((File) resource).length();
            onProgress(length, length);
        }
        if (target != null) {
            target.onResourceReady(resource, glideAnimation);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (target != null) {
            target.onLoadCleared(placeholder);
        }
    }
}
