/*
 * Robolectric tests of the quote screen. Each test opens FinalActivity with an intent like the one
 * a tapped list row sends, then drives it through the bottom navigation, the pager or the back
 * key. Checks cover the title and counter, the clipboard, the share chooser, saving a PNG with and
 * without storage permission, the ends of the pager, the shared ad counter and the background
 * chosen for each page.
 */
package emotional.status.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {
    /**
     * Five quotes, so the counter reads n/5 and index 4 is the last page.
     */
    private static final String[] QUOTES = {"first", "second", "third", "fourth", "fifth"};

    @Before
    public void resetAdCount() {
        // ads_count is static and outlives each activity, so every test starts counting from 0.
        AppMotherboard.ads_count = 0;
    }

    /** Opens the quote screen as a tapped row of a quote list does. */
    private FinalActivity open(String[] data, int currentPos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)
                .putExtra("data", data).putExtra("currentPos", currentPos);
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        // Runs posted main-looper work, including the network errors that every ad load here
        // posts, before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(FinalActivity activity, int itemId) {
        // Items are looked up inside the navigation view and clicked, then the looper is drained
        // so that any posted effects have run.
        activity.findViewById(R.id.navigation).findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager(FinalActivity activity) {
        return activity.findViewById(R.id.pager_view);
    }

    @Test
    public void opensAtTheGivenQuoteAndFollowsPageChanges() {
        FinalActivity activity = open(QUOTES, 2);
        TextView counter = activity.findViewById(R.id.txt_number);
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals("third", activity.getTitle().toString());
        // The counter is 1-based: index 2 of 5 shows "3/5".
        assertEquals("3/5", counter.getText().toString());

        pager(activity).setCurrentItem(3);
        assertEquals("fourth", activity.getTitle().toString());
        assertEquals("4/5", counter.getText().toString());
        // Both stand-in banners fail, so the banner area stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.adView_banner1).getVisibility());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        FinalActivity activity = open(QUOTES, 1);
        tap(activity, R.id.Copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheQuoteThroughAChooser() {
        FinalActivity activity = open(QUOTES, 4);
        tap(activity, R.id.Share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("fifth", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Returns the first PNG in external storage, or null when there is none or the directory
     * cannot be listed.
     */
    private File savedPng() {
        File[] files = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void saveWritesTheCardAsAPngOnlyWithPermission() {
        // Without the permission, Save only asks for WRITE_EXTERNAL_STORAGE and writes nothing.
        FinalActivity denied = open(QUOTES, 0);
        tap(denied, R.id.rate);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(savedPng());

        // The grant holds for the application, so a newly opened activity sees it from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FinalActivity activity = open(QUOTES, 0);
        tap(activity, R.id.rate);
        File png = savedPng();
        assertNotNull(png);
        View card = activity.findViewById(R.id.pager_current);
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The PNG must match the size of the pager_current view, showing that the saved image is
        // that view drawn to a bitmap.
        assertEquals(card.getWidth(), saved.getWidth());
        assertEquals(card.getHeight(), saved.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getAbsolutePath()));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/*"));
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousAndNextStepThePagerAndStopAtTheEnds() {
        FinalActivity first = open(QUOTES, 0);
        // At index 0, Previous only shows a toast and leaves the page where it is.
        tap(first, R.id.Previous);
        assertEquals("You Reached Starting", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager(first).getCurrentItem());
        tap(first, R.id.Next);
        assertEquals(1, pager(first).getCurrentItem());
        assertEquals("second", first.getTitle().toString());

        FinalActivity last = open(QUOTES, 4);
        tap(last, R.id.Next);
        assertEquals("You Reached Ending", ShadowToast.getTextOfLatestToast());
        assertEquals(4, pager(last).getCurrentItem());
        tap(last, R.id.Previous);
        assertEquals(3, pager(last).getCurrentItem());
    }

    @Test
    public void copyShareAPageChangeAndBackEachCountTowardAds() {
        FinalActivity activity = open(QUOTES, 0);
        tap(activity, R.id.Copy);
        // Copy, Share, a page change and back each add one to the counter.
        assertEquals(1, AppMotherboard.ads_count);
        tap(activity, R.id.Share);
        assertEquals(2, AppMotherboard.ads_count);
        pager(activity).setCurrentItem(1);
        assertEquals(3, AppMotherboard.ads_count);
        activity.onBackPressed();
        // Past ads_fire, but the stand-ins never load an interstitial, so nothing resets the count.
        assertEquals(4, AppMotherboard.ads_count);
        assertTrue(activity.isFinishing());
    }

    private int centrePixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void eachPageShowsTheBackgroundItsNameGives() throws Exception {
        // 21 quotes, one more than the 20 backgrounds, so the last page shows whether the names
        // wrap around.
        String[] many = new String[21];
        for (int i = 0; i < many.length; i++) {
            many[i] = "quote " + i;
        }
        FinalActivity activity = open(many, 0);
        ViewPager pager = pager(activity);
        // Each pair is a page index and the number in its asset name: page 0 uses image1.jpg, page
        // 19 uses image20.jpg, and page 20 wraps back to image1.jpg.
        int[][] expected = {{0, 1}, {19, 20}, {20, 1}};
        for (int[] pair : expected) {
            // Builds each page directly through the adapter, so pages that the pager has not yet
            // created can be checked.
            View page = (View) pager.getAdapter().instantiateItem(pager, pair[0]);
            Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageview_cover)).getDrawable()).getBitmap();
            try (InputStream asset = activity.getAssets().open("image" + pair[1] + ".jpg")) {
                // Compares one decoded centre pixel rather than whole bitmaps, which is enough to
                // tell the assets apart.
                assertEquals(centrePixel(BitmapFactory.decodeStream(asset)), centrePixel(shown));
            }
            assertEquals(many[pair[0]], ((TextView) page.findViewById(R.id.list_textview)).getText().toString());
        }
    }
}
