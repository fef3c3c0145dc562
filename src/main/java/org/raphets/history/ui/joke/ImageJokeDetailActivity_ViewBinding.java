/*
 * Connects ImageJokeDetailActivity's four annotated view fields to the views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches from the activity
 * window's decor view. Each lookup throws if the id is absent or the view has another type. After
 * unbind the target reference is dropped, so a second unbind throws IllegalStateException.
 */
package org.raphets.history.ui.joke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.largeimage.LargeImageView;

import org.raphets.history.R;

public class ImageJokeDetailActivity_ViewBinding implements Unbinder {
  private ImageJokeDetailActivity target;

  @UiThread
  public ImageJokeDetailActivity_ViewBinding(ImageJokeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageJokeDetailActivity_ViewBinding(ImageJokeDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvJoke = Utils.findRequiredViewAsType(source, R.id.tv_joke_detail, "field 'mTvJoke'", TextView.class);
    target.mIvJoke = Utils.findRequiredViewAsType(source, R.id.iv_joke_detail, "field 'mIvJoke'", LargeImageView.class);
    target.mIvGifJoke = Utils.findRequiredViewAsType(source, R.id.iv_gif_joke, "field 'mIvGifJoke'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageJokeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes unbind one-shot; the field resets below then act on
    // the local copy.
    this.target = null;

    target.mToolbar = null;
    target.mTvJoke = null;
    target.mIvJoke = null;
    target.mIvGifJoke = null;
  }
}
