/*
 * Robolectric tests of the launcher screen. Each test starts MainActivity through the launch
 * intent that the manifest declares. The tests check that the static quotes array is shuffled
 * without losing or gaining entries, that the two tabs and the pager stay in step, that each list
 * page holds its half and opens FinalActivity, what every options-menu item starts, the two-press
 * back exit, and that the banner area stays hidden.
 */
package emotional.status.english;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher. */
    private ActivityController<MainActivity> launch() {
        // Using the package's launch intent also checks that the manifest names MainActivity as
        // the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("emotional.status.english");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void launchShufflesQuotesAndKeepsTabsAndPagerInStep() {
        // The clone must be taken before launch, because launching reorders the static array in
        // place.
        String[] before = MainActivity.quotes.clone();
        MainActivity activity = launch().get();

        String[] sortedBefore = before.clone();
        String[] sortedAfter = MainActivity.quotes.clone();
        // Sorting both copies compares them as collections: the same entries, in any order.
        Arrays.sort(sortedBefore);
        Arrays.sort(sortedAfter);
        assertArrayEquals(sortedBefore, sortedAfter);
        assertEquals(0f, activity.getSupportActionBar().getElevation(), 0f);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Status", tabs.getTabAt(0).getText());
        assertEquals("More Status", tabs.getTabAt(1).getText());
        assertEquals(2, pager.getAdapter().getCount());

        // Selecting a tab moves the pager, and moving the pager selects the tab, so both
        // directions are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void eachPageListsItsHalfAndOpensTheQuoteScreen() {
        MainActivity activity = launch().get();
        int half = MainActivity.quotes.length / 2;
        // The fragment manager lists the two pages in the order the pager created them: page 0
        // first.
        ListFragment first = (ListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListFragment second = (ListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        String[] secondHalf = Arrays.copyOfRange(MainActivity.quotes, half, MainActivity.quotes.length);
        assertEquals(half, first.getListAdapter().getCount());
        assertEquals(MainActivity.quotes[0], first.getListAdapter().getItem(0));
        assertEquals(secondHalf.length, second.getListAdapter().getCount());

        ListView list = second.getListView();
        // Row 3 of the second page is index 3 of the second half, which is the index FinalActivity
        // must receive.
        list.performItemClick(list, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(secondHalf, started.getStringArrayExtra("data"));
        assertEquals(3, started.getIntExtra("currentPos", -1));
    }

    @Test
    public void optionsMenuItemsDoWhatTheirBranchesSay() {
        MainActivity activity = launch().get();
        Toolbar toolbar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        Menu menu = toolbar.getMenu();
        // Shared part of the store links: sharing uses https and rating uses http.
        String store = "play.google.com/store/apps/details?id=emotional.status.english";

        assertTrue(menu.performIdentifierAction(R.id.shareapp_status, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.rateus_status, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://" + store, rate.getDataString());

        menu.performIdentifierAction(R.id.feedback_status, 0);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        // With this check on, starting an activity that nothing resolves throws, so the feedback
        // item falls into its no-email branch and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.performIdentifierAction(R.id.feedback_status, 0);
        assertEquals("There are no email installed.", ShadowToast.getTextOfLatestToast());
        // Turned off again so the intents that follow are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        menu.performIdentifierAction(R.id.more_status, 0);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("store/search?q=pub:"));

        menu.performIdentifierAction(R.id.privacypolicy_status, 0);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(privacypolicy.class.getName(), policy.getComponent().getClassName());
        privacypolicy screen = Robolectric.buildActivity(privacypolicy.class, policy).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The policy text is the first child of the layout's root view inside
        // android.R.id.content.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.privacy_policy_text), text.getText().toString());
        assertEquals("Privacy Policy", screen.getTitle().toString());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity later = launch().get();
        later.onBackPressed();
        // After 2000 ms of looper time the window has closed, so the next press starts over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Clears the first toast, so the assertion below can only pass if the second press shows
        // one again.
        ShadowToast.reset();
        later.onBackPressed();
        assertFalse(later.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerContainerStaysHiddenWhileNoBannerHasLoaded() {
        MainActivity activity = launch().get();
        // Every banner load here posts a network error, so the container is never made visible.
        assertEquals(View.GONE, activity.findViewById(R.id.adView_banner).getVisibility());
    }
}
