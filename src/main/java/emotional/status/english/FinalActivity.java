/*
 * Shows a swipeable pager of text entries passed in by the launching intent, starting at a given
 * index. A bottom bar lets the user copy, share or save the entry as an image, or step back and
 * forward. currentPos is the shared state: it is set from the intent, updated by swipes and by
 * Previous/Next, and read by copy, share and save. A Facebook banner loads first and an AdMob
 * banner is used when it errors. Facebook and AdMob interstitials are preloaded, shown once enough
 * user actions add to the static counter in AppMotherboard, and reloaded after each dismissal.
 */
package emotional.status.english;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import emotional.status.english.ADAPTER.FinalAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class FinalActivity extends AppCompatActivity {
    FinalAdapter adapter;
    ViewPager viewPager;
     /**
      * Holds whichever banner loads first; it stays GONE until one does.
      */
     RelativeLayout adContainer;
    /**
     * Entries from the intent extra "data"; it must be non-empty because textData[currentPos] is
     * read during setup.
     */
    String[] textData;
    TextView counterText;
    /**
     * Index of the shown entry. The pager and the Previous/Next bounds checks keep it between 0
     * and textData.length - 1.
     */
    int currentPos;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private InterstitialAd fbInterstitial;
    /**
     * copyTexts mirrors textData one to one, and imageNames cycles image1.jpg to image20.jpg for
     * the adapter.
     */
    ArrayList<String> copyTexts , imageNames;
    public BottomNavigationView navigationView;

    /**
     * Both interstitial fields are assigned before LoadIntertestial and LoadIntertestial_admob
     * run, because those methods attach listeners to them and start loading at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_activity);

        fbInterstitial = new InterstitialAd(getApplicationContext(), AppMotherboard.Interstitial_fb);
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        admobInterstitial.setAdUnitId(AppMotherboard.Interstitial_admob);
        LoadIntertestial();
        LoadIntertestial_admob();



        // Registers these device hashes as Facebook test devices so they receive test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_3");

        adContainer = (RelativeLayout) findViewById(R.id.adView_banner1);


        final AdView adView = new AdView(this, AppMotherboard.Banner_fb, AdSize.BANNER_HEIGHT_90);

        // Hidden until a banner has loaded
        adContainer.setVisibility(View.GONE);
        // Falls back to an AdMob banner when the Facebook banner fails
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {



                // The AdMob banner is created only after the Facebook banner reports an error, so
                // at most one banner normally fills the container.
                final com.google.android.gms.ads.AdView view = new com.google.android.gms.ads.AdView(FinalActivity.this.getApplicationContext());
                view.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                view.setAdUnitId(AppMotherboard.Banner_admob);



                AdRequest request = new AdRequest.Builder().build();
                view.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Clears the container first so the fallback banner is its only child.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                        adContainer.setVisibility(View.VISIBLE);

                    }

                    // If the fallback also fails, nothing is added and the container stays GONE.
                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                view.loadAd(request);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A refreshed banner reports loaded again while it is still inside the container.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();

        // Requires an extras bundle that carries a String array under "data".
        textData = getIntent().getExtras().getStringArray("data");




        counterText = (TextView) findViewById(R.id.txt_number);
        navigationView = (BottomNavigationView) findViewById(R.id.navigation);

        BottomNavigationViewHelper.disableShiftMode(navigationView);
        // copyTexts is filled later in onCreate. This listener reads it only when an item is
        // tapped, which happens after onCreate returns.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.Copy:
                        // Every copy, share, page change and back press adds to the shared
                        // counter. With ads_fire 3, actions one to three raise it to 3. The fourth
                        // makes it 4, which is greater than 3, so a loaded Facebook ad, or else a
                        // loaded AdMob ad, is shown and the counter resets to 0. If neither is
                        // loaded, the counter keeps rising and the next action tries again.
                        if (AppMotherboard.Ads_status) {
                            AppMotherboard.ads_count++;
                            if (AppMotherboard.ads_count > AppMotherboard.ads_fire) {
                                if (fbInterstitial.isAdLoaded()) {
                                    AppMotherboard.ads_count = 0;
                                    fbInterstitial.show();
                                } else if (admobInterstitial.isLoaded()) {
                                    AppMotherboard.ads_count = 0;
                                    admobInterstitial.show();
                                }
                            }
                        }
                       ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The entry text serves as both the clip label and its content.
                        ClipData clip = ClipData.newPlainText(copyTexts.get(FinalActivity.this.currentPos),
                                copyTexts.get(FinalActivity.this.currentPos));
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(),"Text Copied to Clipboard",Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.Share:

                        if (AppMotherboard.Ads_status) {
                            AppMotherboard.ads_count++;
                            if (AppMotherboard.ads_count > AppMotherboard.ads_fire) {
                                if (fbInterstitial.isAdLoaded()) {
                                    AppMotherboard.ads_count = 0;
                                    fbInterstitial.show();
                                } else if (admobInterstitial.isLoaded()) {
                                    AppMotherboard.ads_count = 0;
                                    admobInterstitial.show();
                                }
                            }
                        }
                        // Sends the current entry as plain text through the system chooser, so the
                        // user picks the target app.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String shareBody = copyTexts.get(currentPos);
                        intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                        startActivity(Intent.createChooser(intent,"Share..."));
                        break;
                    case R.id.rate:
                        // This item captures the current page card as a PNG on external storage.
                        RelativeLayout cardView = (RelativeLayout) findViewById(R.id.pager_current);

                        TextView textView = (TextView) findViewById(R.id.list_textview);

                        // Puts the current entry into the found text view before the snapshot, so
                        // the bitmap shows currentPos's text.
                        textView.setText(textData[currentPos]);

                         // The drawing cache is enabled only long enough to build the bitmap, then
                         // turned off again.
                         cardView.setDrawingCacheEnabled(true);
                         Bitmap bitmap = Bitmap.createBitmap(cardView.getDrawingCache());
                        cardView.setDrawingCacheEnabled(false);





                        // The file name is a number from 0 to 99, such as 42.png. A later save
                        // that draws the same number overwrites that file, because
                        // FileOutputStream truncates it.
                        Random rand = new Random();
                          int  n = rand.nextInt(100);

                        // On API 23 and up without the permission, this asks for it and returns
                        // false, so nothing is saved on this tap and the user must tap again after
                        // granting.
                        if(isStoragePermissionGranted()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/" + n + ".png");

                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                // A false result from compress becomes an IOException, so the scan
                                // and the toast below are skipped.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                                    throw new IOException("The image was not written");
                                }
                                try {
                                    fOut.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    fOut.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only a written file is scanned and reported as saved.
                                Utils.scanMedia(getApplicationContext(), file, "image/*");
                                Toast.makeText(getApplicationContext(), "Save Image", Toast.LENGTH_SHORT).show();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.Previous:
                        // At the first entry the index is left unchanged and only a toast is
                        // shown.
                        if (currentPos == 0) {
                            Toast.makeText(FinalActivity.this,"You Reached Starting",Toast.LENGTH_SHORT).show();
                        } else {
                            currentPos = currentPos - 1;
                            // setCurrentItem to a different page fires onPageSelected, so
                            // Previous/Next taps also add to the ad counter.
                            viewPager.setCurrentItem(currentPos);
                        }
                        break;
                    case R.id.Next:
                        // At the last entry the index stays put, which keeps currentPos inside
                        // textData.
                        if (currentPos == textData.length - 1) {
                            Toast.makeText(FinalActivity.this,"You Reached Ending",Toast.LENGTH_SHORT).show();
                        } else {
                            currentPos = currentPos + 1;
                            viewPager.setCurrentItem(currentPos);
                        }
                        break;
                }
                return true;
            }
        });

        // Defaults to 0 when the intent gives no starting index.
        currentPos = getIntent().getIntExtra("currentPos", 0);
        copyTexts = new ArrayList<>();
        imageNames = new ArrayList<>();
        int count =0;


        // count runs 1 to 20 and then wraps. For example, 25 entries get image1.jpg to image20.jpg
        // and then image1.jpg to image5.jpg.
        for(int i =0 ; i<textData.length ; i++)
        {
             count++;
             copyTexts.add(textData[i]);
             String imageName ="image"+count+".jpg";
             imageNames.add(imageName);
             if(count==20)
             {
                 count=0;
             }
        }
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        adapter = new FinalAdapter(getApplicationContext(), textData,copyTexts,imageNames);
        // The activity title always shows the current entry's text.
        setTitle(textData[currentPos]);
        viewPager.setAdapter(adapter);
        // The page-change listener is attached after this call, so this starting position is not
        // reported to it.
        viewPager.setCurrentItem(currentPos);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPos in step with swipes, so copy, share and save act on the visible
                // page.
                FinalActivity.this.currentPos=position;
                setTitle(textData[position]);
                if (AppMotherboard.Ads_status) {
                    AppMotherboard.ads_count++;
                    if (AppMotherboard.ads_count > AppMotherboard.ads_fire) {
                        if (fbInterstitial.isAdLoaded()) {
                            AppMotherboard.ads_count = 0;
                            fbInterstitial.show();
                        } else if (admobInterstitial.isLoaded()) {
                            AppMotherboard.ads_count = 0;
                            admobInterstitial.show();
                        }
                    }
                }
                // One-based position over the total, for example "3/25" for index 2 of 25 entries.
                String number = Integer.toString(FinalActivity.this.currentPos + 1) + "/" + Integer.toString(copyTexts.size());
                counterText.setText(number);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the counter for the starting page, which onPageSelected never reports.
        String number = Integer.toString(currentPos + 1) + "/" + Integer.toString(copyTexts.size());
        counterText.setText(number);
    }


    /**
     * Returns true when write access is already held or the device runs below API 23. Otherwise it
     * requests the permission with request code 1 and returns false right away, without waiting
     * for the user's answer.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("check","Permission is granted");
                return true;
            } else {

                Log.v("check","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            Log.v("check","Permission is granted");
            return true;
        }
    }
    /**
     * The back press finishes the screen through super first. It also adds to the shared counter,
     * so an interstitial may appear as the user leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (AppMotherboard.Ads_status) {
            AppMotherboard.ads_count++;
            if (AppMotherboard.ads_count > AppMotherboard.ads_fire) {
                if (fbInterstitial.isAdLoaded()) {
                    AppMotherboard.ads_count = 0;
                    fbInterstitial.show();
                } else if (admobInterstitial.isLoaded()) {
                    AppMotherboard.ads_count = 0;
                    admobInterstitial.show();
                }
            }
        }
    }

    /**
     * Loads the Facebook interstitial and reloads it after each dismissal, so a fresh ad is ready
     * for the next threshold. Load errors are ignored and not retried here. isAdLoaded then stays
     * false, and the AdMob ad is tried instead.
     */
    public void LoadIntertestial() {
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                FinalActivity.this.LoadIntertestial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Registers only the first test hash again, here before every interstitial load.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
        fbInterstitial.loadAd();
    }

    /**
     * Loads the AdMob interstitial and starts a new request each time one closes. A failed load is
     * left as is, so isLoaded stays false until a later request succeeds.
     */
    public void LoadIntertestial_admob() {
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                FinalActivity.this.LoadIntertestial_admob();

            }
        });
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

}
