/*
 * Hosts ImageJokeFragment, waits for its 20-row first page, and checks that the first row shows
 * the joke's title. It then taps the row and follows the recorded intent into
 * ImageJokeDetailActivity. There it waits for the image to load and compares the shown bitmap with
 * the file the stub server serves for that URL.
 */
package org.raphets.history.ui.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;
import org.raphets.history.R;
import org.raphets.history.ui.joke.model.result.JokeBean;

@RunWith(RobolectricTestRunner.class)
public class ImageJokeFragmentTest extends AppTest {

    @Test
    public void listShowsAndRowOpensTheDownloadedImage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImageJokeFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview_image_joke);
        BaseQuickAdapter<JokeBean, ?> adapter = (BaseQuickAdapter<JokeBean, ?>) list.getAdapter();
        // Both conditions are needed: the data can hold 20 items before row 0 has a view holder to
        // click.
        idleUntil(() -> adapter.getData().size() == 20 && list.findViewHolderForAdapterPosition(0) != null);
        JokeBean first = adapter.getItem(0);
        // findViewById returns the first match in the tree, which is the title of the first
        // laid-out row.
        assertEquals(first.getTitle(), ((TextView) list.findViewById(R.id.tv_title_image_joke_item)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageJokeDetailActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("image_url");
        // The URL must point into the stub server's images/joke path; the URL itself is the
        // assertion message when this fails.
        assertTrue(url, url.startsWith(SERVER.url() + "images/joke"));

        ImageJokeDetailActivity detail = Robolectric.buildActivity(ImageJokeDetailActivity.class, intent).setup().get();
        assertEquals(first.getTitle(), ((TextView) detail.findViewById(R.id.tv_joke_detail)).getText().toString());
        ImageView image = detail.findViewById(R.id.iv_joke_detail);
        idleUntil(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The file name is the URL's text after its last '/', looked up in the stub's images
        // folder.
        Bitmap served = BitmapFactory.decodeFile("stubs/data/images/" + url.substring(url.lastIndexOf('/') + 1));
        // Matching width, height and one pixel checks that the detail shows the served image at
        // its own size, not a placeholder.
        assertEquals(served.getWidth(), shown.getWidth());
        assertEquals(served.getHeight(), shown.getHeight());
        assertEquals(served.getPixel(1, 1), shown.getPixel(1, 1));
    }
}
