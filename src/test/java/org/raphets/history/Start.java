/*
 * Drives the app through a real first launch and dumps what a user would see. It waits for the
 * home list, takes the dialog showing by then, prints the visible texts of the screen and then of
 * the dialog, and draws both into one bitmap with the dialog centred over the screen.
 */
package org.raphets.history;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import org.raphets.history.ui.MainActivity;

/**
 * The start (README): the stub server up, the launcher MainActivity launched as a user would on a
 * first start, the home tab loaded; prints the texts on the screen and writes target/screen.png.
 * Not part of the test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        // The view and the adapter may both be missing early on, so each is checked before the
        // count; the wait ends at two or more items.
        idleUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.recyclerview_dynasty_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        // Read after the wait, this is the dialog shown last by then, such as the privacy dialog
        // of a first start, or null.
        Dialog dialog = ShadowDialog.getLatestDialog();

        System.out.println("== screen");
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            View dialogView = dialog.getWindow().getDecorView();
            printTexts(dialogView);
            // Moving by half the size difference centres the dialog: a 1080 by 1920 screen and a
            // 900 by 600 dialog shift it by 90 and 660.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            canvas.drawARGB(0, 0, 0, 0);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so texts under an
        // invisible parent never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
