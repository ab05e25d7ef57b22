/*
 * Hosts the app's main screen: a two-tab pager of status pages, a banner ad slot, an options menu
 * and a double-press exit rule. On creation it shuffles the shared static quote array in place. It
 * then requests a Facebook Audience Network banner and, only if that request reports an error, a
 * Google Mobile Ads banner, revealing the container only after one of them loads. The tab strip
 * and the pager are wired to follow each other in both directions, and the page count comes from
 * the tab count. Menu items each build an Intent to share, rate, send feedback, browse the
 * publisher's listings or open the privacypolicy activity, and the back key exits only when
 * pressed twice within two seconds.
 */
package emotional.status.english;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import emotional.status.english.ADAPTER.PagerscrollAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps per-instance view references and the back-press flag as fields, because the anonymous
 * listeners created in onCreate and onBackPressed read and write them after those methods return.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Read by the tab-selected listener to move the pager, so it must be assigned before any tab
     * can be selected by the user.
     */
    private ViewPager viewPager;
    /**
     * Holds the two tabs whose count, not a constant, decides how many pages the adapter is built
     * with.
     */
    TabLayout tabLayout;
    /**
     * Container for whichever banner loads first; it starts hidden and is filled and shown only
     * from an ad-loaded callback.
     */
    RelativeLayout bannerLayout;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a second press
     * while it is true is the only path to the default back behavior.
     */
    boolean backPressedOnce = false;
    /**
     * Static, so the array outlives this activity and is shared by every instance and by any code
     * that reads MainActivity.quotes. Its order is rewritten on each onCreate, so code reading it
     * sees whatever order the latest shuffle produced. Entries are plain display strings; repeated
     * texts are separate elements and are shuffled and counted independently.
     */
    static String quotes[] = {
            "Some say I am too sensitive, but truth is I just feel too much. Every word, every action and every energy goes straight to my heart ♥ [•_•]",
            "The person I was yesterday is no compared to the person I am today!",
            "It’s Not Just The Goodbyes That Hurts, It’s The Flashbacks That Follows…",
            "The smile on my face doesn’t mean my life is perfect, it just means I appreciate what I have and what God has blessed me with",
            "Courage doesn’t mean you cant get afraid.. Courage means you don’t let the fear stops you..",
            "Sometimes crying is only way your eyes speak when your mouth can’t explain how broken your heart is.",
            "Crying does not mean that person is weak it means that person has a heart.",
            "Emotional girls have a kind heart, and they’ll show the true feelings without any cheap behaviour.",
            "The people who were once close to me, now act as complete strangers.",
            "Respect every single drop of water either it is from sky or eye….",
            "We’re the Perfect Couple, We’re just not in the Perfect Situation",
            "Trust me there r so many games more interesting than playing with emotions …",
            "Worst part of life is being surrounded by many but still no one noticing ur problem.",
            "I like darkness so that I can see the stars brightly",
            "Rain falls when cloud couldn’t bear the weight of water.. Tears fall when heart couldn’t bear the weight of the pain…",
            "A dog is the only thing on earth that loves you more than you love yourself…..",
            "Dreams are the answers to questions that we haven?t yet figured out how to ask.",
            "I may b nothing to u but u r still my password",
            "At times I realize that some people can stay in my heart but not in my life",
            "Love not changes you, situations do.",
            "I like darkness so that I can see stars brightly",
            "A clear objection is better than fake suggestions….",
            "Some people never realise the emotional and mental damage they do to others.",
            "An eye with dust & a heart with trust always cries",
            "Sometimes one HELLO, makes you never want to say GOODBYE.",
            "I know wherever I am I will do my best, and that is all I will ever ask of myself",
            "No matter how strong a girl is, she has a weak point,and sometimes, all she needs is a hug.",
            "Someone who truly loves you, won’t make you feel like you need to constantly fight for their attention.",
            "A truly rich man is one whose children run into his arms when his hands are empty.",
            "Change is inevitable. Struggle is an option.",
            "Remember no one can make you feel inferior without your consent.",
            "If music be the food of love, play on.",
            "Dance like no one is watching; and love like it will never hurt.",
            "Quantity is what you count, quality is what you count on.",
            "You can if you think you can.",
            "Don’t cry because it’s over. Smile because it happened",
            "Sometimes we forgive people who don’t even deserve it.",
            "Silence is the most powerful scream",
            "The most important part of moving on is letting go.",
            "U knw wat hurts the most the fact that i lost u.. 🙁",
            "If I die tomorrow u will miss me",
            "I still care, that ‘s the problem",
            "Love in your heart brings life to your soul.",
            "When words fail, tears speak.",
            "Be with a people who makes you happy and smile 🙂",
            "Don’t judge someone’s life until you’ve felt their pain",
            "There nothing better in this world then to have my daughter fall asleep in my arms.",
            "It’s hard to believe my baby is having a baby,OK so she’s an adult but she will always be my baby.",
            "Thanks for coming into my life my baby boy",
            "One of the best feelings in the world is when you feel your child move inside your tummy!",
            "As of today I am going to start treating people the way they treat me, so you might want to rethink your strategy.",
            "you may think you are a player, but when you play with my emotions…don’t be surprised when i play back",
            "…ever wonder how it is that… strangers can become ur family & family becomes a stranger to you?",
            "I just stay in my little world…so i don’t disrupt others…",
            "when i said I’m fine it meant i wanted a hug…not get up and walk away",
            "It seems that the only people who can see pain in others’ eyes, are people who have seen it in their own…",
            "is tired of being hurt, tired of getting broken down, tired of faking smiles",
            "The greatest young man I know looks me in the eye and calls me mom.",
            "The worst battle is the one that goes on between your heart and your mind.You never know which one to listen to..",
            "Sometimes i really don’t know what to feel…sometimes there are too many emotions at once and I just can’t sort them all out!",
            "Live life like it’s never hurt you",
            "Loved is not a word. There is no past to love. If you love someone, you will love them forever regardless of what the do.",
            "Sometimes words do hurt, it just depends who there said by.",
            "Maybe if I stop caring, planning, and wanting…then I wont be so disappointed when the inevitable happens.",
            "When you ask me whats wrong and i say I’m fine just once, i want you to look me in the eyes and say don’t lie to me",
            "It really hurts when you see the person you love, has gotten over you so easily.",
            "Friends say they love u but r never around, family cant see the pain, and the only place Ur happy in will never be real.",
            "The pain of missing a lovable person is like a baby’s cry It knows for what it cries but doesn’t know to express it in words.",
            "I miss the laughs we had, I miss the talks we had, I miss the good times we had, I miss the friend I had…",
            "Sometimes the person who laughs the most is the person who bears the most pain.",
            "The scariest part in being loved by someone is the uncertainty that they may stop anytime.",
            "I will take all the bricks and write I MISS YOU on them. Then I’ll throw them at you so you’ll know how much it hurts!!!",
            "The best smile comes out with tears !",
            "No man is rich enough to buy back his past.",
            "Time does heal all wounds. However wounds fade into scars… becoming less visible but the scar remains as a reminder of the pain.",
            "Do not look where you fell but where you slipped.",
            "When people can walk away from you let them walk. Your destiny is never tied to anybody that left.",
            "If you can’t take the time to see me while I’m alive… then don’t stand or my grave crying when I am gone.",
            "My silence doesn’t mean that I quit. I don’t argue with stupids.",
            "Emotional Pain is the worst because physical pain can heal… But emotional pain will forever be there.",
            "The tragedy of life is not that it ends so soon… but that we wait so long to begin it.",
            "People love others not for who they are but for how they make them feel.",
            "Sometimes I wish I were a little kid again… skinned knees are easier to fix than broken hearts.",
            "Dreams are the answers to questions that we haven’t yet figured out how to ask.",
            "God is closest to those who have broken hearts.",
            "What hurts more than losing you is knowing your not fighting to keep me.",
            "Great minds discuss ideas… Average minds discuss events…Small minds discuss people.",
            "Before you go pointing your fingers at someone else… you may want to make sure your own hands are clean.",
            "Our life are defined by opportunities. Even the ones we miss.",
            "You think I’ve changed. Truth is you never really knew the real me.",
            "Giving up doesn’t always mean you are weak… sometimes it means that you are strong enough to let go.",
            "I want to say I deserve better and mean it. I want to say I give up and believe it. I want to say I m moving on and do it.",
            "Success means having the courage… the determination… and the will to become the person you believe you were meant to be.",
            "The best part about walking in the rain…is that no one knows you’re crying.",
            "When you are helpless you will come to know who is helpful.",
            "It’s very easy to hurt someone and then say sorry but it’s really difficult to get hurt and then say I m fine",
            "..No matter the miles between us, we always stand under the same stars",
            "It’s hard when you always have to be the strong one, no-one ever notices when your not ok…",
            "Just because you have a heart, doesn`t make you a human, you got to have emotions in that.",
            "it’s tough when the people you care about the most are the ones who make you feel the worst",
            "Loneliness is the most terrible poverty.",
            "Grief is the price we pay for love.",
            "Someday, someone will walk into your life and make you realize why it never worked out with anyone else.",
            "I flipped the cards over and saw hearts. I shuffled them and said, I donot deal with love.?",
            "Love is nothing more then a word that you used when you stole my heart.",
            "I wish my book of life was written in pencil. There are a few pages I would like to erase.",
            "At times I feel that waiting for the right person in life is like waiting for boat at the airport.",
            "You always say you hate to see me hurt, and you hate to see me cry. So all those times that you hurt me, did you close your eyes?",
            "It sucks to be alone, even when there are people all around you.",
            "Sex? No thanks. My life fucks me everyday.",
            "I love sleep, because my life has the tendency to fall apart when I am awake.",
            "I like food and sleep. If I give you my food or text you all night, you`re special to me.",
            "Sometimes, you need to step outside.. Get some air, and remind yourself of who you are and who you want to be..",
            "even though i seem happy on the outside you can never see the emotional scars on the inside",
            "Life changes in just an instance whether its good or bad you need to embrace the change and make the best of it.",
            "welcome back crappy feelings, I was wondering when you were coming back… Although I was hoping for never",
            "I’m sick and tired of being strong",
            "Sometimes, it’s the things that go unsaid that can hurt the most, way more than any angry words ever could.",
            "Possessiveness comes when there is fear Of losing A loved One, not Because they don’t trust U",
            "Being single is smarter than being in the wrong relationship. ",
            "It doesn't matter what you do. It matter who you do it with. ",
            "You never understand it until you experience it. ",
            "Behind this smile is everything you'll never understand. ",
            "Our life is defined by opportunities. Even the ones we miss. ",
            "Sometimes the questions are complicated and the answers are simple. ",
            "Though the feeling has not passed sad to say our love did not ",
            "Ever read a book that changed your life? Me neither. ",
            "I live and I learn but I wait my turn. I'm always on the run, got weight to burn. ",
            "Everyone has someone in their life that keeps them looking forward to another day. ",
            "The problem is not the proble, the problem is your attitude about the problem. ",
            "Sorry about those texts I sent you last night, my phone was drunk. ",
            "Sometimes i just want to kill myself just to see if anyone really cares. ",
            "I wonder if I've met the person I'm going to marry. ",
            "A failure is a success only if you learn from the mistakes you did. ",
            "Acting is a total physical, emotional sensation. ",
            "Your emotions trouble you only in those things which you call yours. ",
            "Sometimes one hello makes you never want to say goodbye. ",
            "I love buying new things but I hate spending money. ",
            "Insult and wife are somewhat similar.. They always look good..If it is not yours. ",
            "Knowledge is like underwear. It is useful to have it, but not necessary to show it off. ",
            "Spread more love than hate. ",
            "We all are born to die don't feel more special than me. ",
            "When you learn to accept instead of expect, you'll have fewer disappointments. ",
            "Love your girl like you love your Coffee? Enjoy it before its hotness goes. ",
            "Virtue is never left to stand alone. He who has it will have neighbors. ",
            "I'm Jealous of My Parents.. I'll Never Have a Kid as Cool as Theirs! ",
            "Don't make a permanent decision for your temporary emotion. ",
            "Hard work is a two way street. You get back exactly what you put in. ",
            "Stop waiting for one Day. Today is the Day– Bang-Bang ",
            "You think I've changed. Truth is you never really knew the real me. ",
            "Math Rule: If it seems easy, you're doing it wrong. ",
            "Never build your emotional life on the weaknesses of others. ",
            "Do You Want To Go Out With Me? (A) Yes (B) A (C) B. ",
            "Let me see you try to live without me. Now where's your head. ",
            "Hardships often prepare ordinary people for an extraordinary destiny. ",
            "My silence is just another word for my pain. ",
            "Winners don't do different things, they do things differently. ",
            "When you put that ring on my finger, you put a chain of death around my heart. ",
            "Some people are more interested in other people's lives than their own. ",
            "Silence speaks very loudly but it is amazing how many people don't take the time to listen. ",
            "Dreams are the answers to questions that we haven't yet figured out how to ask. ",
            "People don't buy for logical reasons. They buy for emotional reasons. ",
            "There's always a person that you hate for no reason. ",
            "I'm not arguing, I'm simply tried to explaining why I'm Right. ",
            "One thing about music, when it hits you feels no pain. ",
            "Let's commit the perfect crime: I steal your heart and you steal mine. ",
            "The best thing about being me, I'm a limited edition, there are no other copies. ",
            "Feelings that come back are feelings that never away. ",
            "Because every breath I take proves that I can live without you. ",
            "If you can't beat them, arrange to have them beaten. ",
            "My heart beats. Echoes into the cold streets. Where nightmares and darkness begin to meet. ",
            "It's funny how a person can hurt you so much when you were expecting it in the first place ",
            "Before you go pointing your fingers at someone else, you may want to make sure your own hands are clean. ",
            "I'm done with tears. I'm wiping my eyes. If he doesn't care then why the hell should I? ",
            "A single lie discovered is enough to create doubt over every truth expressed.. ",
            "Sometimes it's only after you leave a situation that you realize you shouldn't have been in it to begin with. ",
            "It seems impossible to stop thinking about your ex-lover and the memories you have shared together. ",
            "It's very easy to say “Busy” when someone needs you, but it's very painful to hear 'Busy' when you need someone. ",
            "I'm fighting to get you out of my head but I'm holding onto every word that you ever said. ",
            "Every time I see your name come up on my phone, I smile and my heart starts to beat just a little faster. ",
            "Acting is a total physical, emotional sensation. ",
            "When you put that ring on my finger, you put a chain of death around my heart. ",
            "Our life are defined by opportunities. Even the ones we miss. ",
            "You never understand it until you experience it. ",
            "You think I've changed. Truth is you never really knew the real me. ",
            "It doesnt matter what you do. It matter who you do it with. ",
            "Silence speak very loudly but it is amazing how many people don't take the time to listen. ",
            "Spread more love than hate. ",
            "Though the feeling has not passed sad to say our love did not ",
            "It's funny how a person can hurt you so much when you were expecting it in the first place ",
            "Sometimes i just want to kill myself just to see if anyone really cares. ",
            "Sometimes one hello, makes you never want to say goodbye. ",
            "A single lie discovered is enough to create doubt over every truth expressed. ",
            "The best thing about being me, I'm a limited edition, there are no other copies. ",
            "Im fighting to get you out of my head but Im holding onto every word that you ever said. ",
            "Im done with tears. Im wiping my eyes. If he doesnt care then why the hell should I? ",
            "Because every breath I take proves that I can live without you. ",
            "Let's commit the perfect crime: I steal your heart and you steal mine. ",
            "Before you go pointing your fingers at someone else, you may want to make sure your own hands are clean. ",
            "Every time I see your name come up on my phone, I smile and my heart starts to beat just a little faster. ",
            "Some people are more interested in other people's lives than their own. ",
            "My heart beats. Echoes into the cold streets. Where nightmares and darkness begin to meet. ",
            "I live and I learn but I wait my turn. I'm always on the run, got weight to burn. ",
            "It seems impossible to stop thinking about your ex-lover and the memories you have shared together. ",
            "One thing about music, when it hits you feel no pain. ",
            "Let me see you try to live without me. Now where's your hea ",
            "Sometimes it's only after you leave a situation that you realize you shouldn't have been in it to begin with. ",
            "Winners don't do different things, they do things differently. ",
            "Logic will get you from A to Z, imagination will get you everywhere. ",
            "Dreams are the answers to questions that we haven't yet figured out how to ask. ",
            "Virtue is never left to stand alone. He who has it will have neighbours. ",
            "The way you smile at me makes me smile even more. ",
            "You must be the change you wish to see in the world. ",
            "I just want to know that someone considers me theirs. ",
            "You really believe you want to die.. but in reality, you want to be saved. ",
            "Life is what happens to you while you're busy making other plans. ",
            "The tragedy of life is not that it ends so soon, but that we wait so long to begin it. ",
            "Why are you trying so hard to fit in when you were born to stand out? ",
            "What's the point in screaming? No ones listening anyway. ",
            "People change and forget to tell each other. ",
            "Sometimes you expect so much from others, but maybe it's because you'd be willing to do it for them. ",
            "When people can walk away from you let them walk. Your destiny is never tied to anybody that left. ",
            "Her heart finally told her to stop wasting her time. ",
            "I'm not addicted to texting, I'm addicted to the person i'm texting. ",
            "If you always do what you've always done, you'll always get what you always got, and you'll always feel what you always felt. ",
            "If you want to know your past - look into your present conditions. If you want to know your future - look into your present actions. ",
            "Ability is what you're capable of doing, motivation determines what you do, and attitude determines how well you do it. ",
            "I want to say I deserve better and mean it. I want to say I give up and believe it. I want to say Im moving on and do it. ",
            "Success means having the courage, the determination, and the will to become the person you believe you were meant to be. ",
            "I have always been afraid of losing people I love, but sometimes I keep asking myself, Is there anyone who's afraid of losing me too? ",
            "Time decides who you meet in life, your heart decides who you want in your life, but you behaviors decide who will stay in your life. ",
            "My silence doesn't mean that I quit, It simply means that I don't want to argue with people who just don't want to understand. ",
            "One day you will remember me, one day you will laugh at the memories, one day you will try to find me. But One Day I wont be waiting for what you have to give. ",
            "Usually the people who degrade others are self conscious about themselves. They want to feel empowerment over you & see you get in your feelings. Don't let them. ",
            "When something bad happens, something good happens in return because no matter what you do somebody is looking out for you and you never know who that could be. ",

    };

    /**
     * Runs the setup in a fixed order: layout first, then the shuffle, then the ad request, then
     * the action bar, tabs and pager. The findViewById calls depend on the layout already being
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so AppCompat can install its window and action bar
        // before getSupportActionBar is used further down.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids adView_banner, viewpager and tabs are looked up below; if
        // any id were missing from it, the matching lookup would return null and the next call on
        // it would throw.
        setContentView(R.layout.main_activity);

        //shuffel
        List<String> listquotes = Arrays.asList(quotes);
        // Arrays.asList returns a fixed-size list backed by the same array, so shuffling the list
        // reorders the static quotes array itself. Because the array is static and onCreate runs
        // again after a configuration change such as rotation, the order changes each time the
        // activity is recreated.
        Collections.shuffle(listquotes);
        // Copies the list into the same array it already writes through to; with an argument of
        // equal length, toArray fills that array rather than allocating a new one, so quotes ends
        // in the shuffled order either way.
        listquotes.toArray(quotes);

        // Looked up before the ad listeners are created because both the Facebook and the fallback
        // callbacks add their views to this container.
        bannerLayout = (RelativeLayout) findViewById(R.id.adView_banner);
        // Declared final so the anonymous listener below can add this exact instance to the
        // container. The placement id comes from AppMotherboard.Banner_fb, and BANNER_HEIGHT_90
        // fixes the Facebook banner at a 90dp height, unlike the standard banner size used by the
        // fallback.
        final AdView adView = new AdView(this, AppMotherboard.Banner_fb, AdSize.BANNER_HEIGHT_90);

        // Hidden before loading so that no blank strip takes layout space while the request is
        // pending or if both ad sources fail.
        bannerLayout.setVisibility(View.GONE);
        // The listener must be attached before loadAd is called at the end of this block,
        // otherwise the load or error result would have no handler to act on it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fallback path: a Google Mobile Ads banner is created only when the Facebook
                // request errors, so at most one network's view is placed in the container per
                // error. This local adView shadows the outer Facebook one inside this method, so
                // the later addView refers to the Google view. It is built with the application
                // context rather than the activity.
                final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                // A Google banner needs both its size and its ad unit id set before loadAd; the
                // unit id comes from AppMotherboard.Banner_admob.
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(AppMotherboard.Banner_admob);
                // An AdRequest with no targeting options set; the builder's defaults decide what
                // is requested.
                AdRequest adRequest = new AdRequest.Builder().build();
                // As with the Facebook banner, the view is attached only from onAdLoaded, so the
                // container stays hidden unless this request succeeds.
                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    // Left empty: when the fallback also fails nothing else is tried, and the
                    // container keeps the GONE state set in onCreate.
                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    // No action is taken when the ad opens its overlay.
                    @Override
                    public void onAdOpened() {

                    }

                    // Mirrors the Facebook success path, so whichever network delivers, the
                    // container ends up holding exactly one ad view and being visible.
                    @Override
                    public void onAdLoaded() {
                        // Clearing first keeps a repeated loaded callback from adding the same
                        // view twice, which would throw because a view cannot have two parents.
                        bannerLayout.removeAllViews();
                        bannerLayout.addView(adView);
                        bannerLayout.setVisibility(View.VISIBLE);
                    }

                    // No action is taken when a click on the ad leaves the app.
                    @Override
                    public void onAdLeftApplication() {

                    }

                    // No action is taken when the ad's overlay closes.
                    @Override
                    public void onAdClosed() {

                    }
                });
                // Starts the asynchronous request; results arrive later through the listener set
                // just above, not as a return value.
                adView.loadAd(adRequest);

            }

            // The Ad argument is not used; the view captured from onCreate is the one attached.
            @Override
            public void onAdLoaded(Ad ad) {
                // Adds the Facebook view only once it has content, so the container never holds an
                // empty ad view. A refreshed banner reports loaded again while it is still inside.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
                bannerLayout.setVisibility(View.VISIBLE);
            }

            // Clicks need no handling here, so the callback is left empty.
            @Override
            public void onAdClicked(Ad ad) {

            }

            // Impression logging needs no handling here, so the callback is left empty.
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Asynchronous: onCreate continues straight on to set up the tabs, and the banner appears
        // later, or never, depending on which callback fires.
        adView.loadAd();

        // getSupportActionBar returns null when the theme supplies no action bar, so the guard
        // keeps setElevation from being called on null.
        if (getSupportActionBar() != null) {
            // Zero elevation removes the action bar's drop shadow, so no shadow line is drawn
            // above the tab strip.
            getSupportActionBar().setElevation(0);
        }

        // Both views come from main_activity; the pager is assigned here, before the tab listener
        // that uses it is registered.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Tabs are added in display order, so position 0 is the first tab and position 1 the
        // second; these positions are what onTabSelected passes to the pager.
        tabLayout.addTab(tabLayout.newTab().setText("Status"));
        tabLayout.addTab(tabLayout.newTab().setText("More Status"));

        // The page count is taken from getTabCount after both tabs are added, so it is 2 here;
        // adding the tabs after this line would hand the adapter a count of 0.
        PagerscrollAdapter adapter = new PagerscrollAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        // Setting the adapter makes the pager request its first page from PagerscrollAdapter
        // through the fragment manager.
        viewPager.setAdapter(adapter);

        // Pager-to-tabs direction: swiping the pager updates the selected tab and its indicator.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tabs-to-pager direction: together with the page listener above, each side follows the
        // other, so a tap or a swipe leaves both showing the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map one-to-one onto pages, for example tapping the second tab
                // (position 1) shows page 1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Nothing needs undoing when a tab loses selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so the pager stays on its page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Called when the action bar's menu is first built; the ids in menupopup are the cases handled
     * in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menupopup, menu);
        // Returning true is what makes the inflated menu visible; false would suppress it.
        return true;
    }

    /**
     * Each handled item returns true to mark the click consumed; ids not listed fall through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases are matched by menu id, so an item in menupopup whose id is not listed here takes
        // the default branch.
        switch (item.getItemId()) {
            case R.id.shareapp_status:
                // Builds an implicit plain-text send Intent; any app that accepts text/plain for
                // ACTION_SEND can receive it.
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                // The store link is built from getPackageName at runtime, so it points at whatever
                // package this build is installed as.
                String message = "https://play.google.com/store/apps/details?id=" + getPackageName();
                myIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Wrapping in a chooser makes the system list the receiving apps each time instead
                // of reusing a remembered default.
                startActivity(Intent.createChooser(myIntent, "Share via"));
                return true;

            case R.id.rateus_status:
                // Opens this package's store page as a VIEW Intent; whichever installed app
                // handles that URL opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                // NEW_TASK starts the target in its own task; CLEAR_TOP drops activities above an
                // existing instance of the target in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Not wrapped in a try block, unlike the feedback case, so if no app can handle
                // this Intent, startActivity throws ActivityNotFoundException.
                startActivity(intent);
                return true;

            case R.id.feedback_status:
                // Sends to a fixed recipient with a fixed subject and no body text.
                Intent email = new Intent(Intent.ACTION_SEND);
                // The MIME type set here decides which apps appear in the chooser. Only activities
                // that accept message/rfc822, the type mail apps register, for ACTION_SEND are offered.
                email.setType("message/rfc822");
                // EXTRA_EMAIL takes a String array, even for a single recipient, so the address is
                // passed as a one-element array.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@quotesapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback from App");
                // Only this case catches ActivityNotFoundException; when it is thrown, a short
                // toast is shown instead of the activity crashing.
                try {
                    startActivity(Intent.createChooser(email, "Send feedback..."));
                } catch (ActivityNotFoundException ex) {
                    // The application context is enough for a toast; the message is shown for the
                    // short duration.
                    Toast.makeText(getApplicationContext(), "There are no email installed.", Toast.LENGTH_SHORT).show();
                }
                // Returns true whether or not the chooser started, so the click counts as handled
                // in both outcomes.
                return true;

            case R.id.more_status:
                // Opens a store search by publisher; the query text is a fixed literal, and the
                // same NEW_TASK and CLEAR_TOP flags as the rate case are applied.
                Intent googleplay = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample Publisher"));
                googleplay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                googleplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Like the rate case, this has no catch, so a device with no handler for the URL
                // would throw here.
                startActivity(googleplay);
                return true;
            case R.id.privacypolicy_status:
                // Explicit Intent naming the privacypolicy activity class, so it opens within this
                // app without a chooser.
                Intent i = new Intent(getApplicationContext(), privacypolicy.class);
                startActivity(i);
                return true;
            default:
                // Lets the superclass handle any other item, such as the action bar's home button.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Two-step exit: the first press arms a flag and shows a hint, and only a second press inside
     * the two-second window reaches the default back behavior, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // The early return keeps a second press from re-arming the flag or posting another reset
        // task.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Set before the toast and the delayed reset, so a press arriving right away already sees
        // it.
        this.backPressedOnce = true;
        // Toast.LENGTH_SHORT is about two seconds, roughly matching the reset window below.
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // new Handler() binds to the calling thread's looper, the main thread here, so the reset
        // runs on the UI thread. With a first press at t=0, a press at t=1.5s exits, while a press
        // at t=2.5s finds the flag cleared and only shows the hint again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Clears the flag after 2000 ms; each first press posts its own reset task.
                backPressedOnce = false;
            }
        }, 2000);
    }
}
