/*
 * Builds the swipe pages of the quote screen: each page is the final_page layout, with the text
 * from copyTexts and a background decoded from the asset file that imageNames names. The pager
 * asks for the page count through getCount, builds and attaches each page in instantiateItem, and
 * detaches it in destroyItem. The inflated View itself is the key the pager keeps for each page,
 * which is why isViewFromObject compares by identity. The four lists are held by reference, not
 * copied.
 */
package emotional.status.english.ADAPTER;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import emotional.status.english.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One page per entry of textData: the quote over its background image, read from the assets by
 * imageNames.get(position).
 */
public class FinalAdapter extends PagerAdapter {
    /**
     * Used only to inflate pages and to open assets.
     */
    private final Context context;
    private final String[] textData;
    private final ArrayList<String> copyTexts;
    private final ArrayList<String> imageNames;

    public FinalAdapter(Context context, String[] textData, ArrayList<String> copyTexts, ArrayList<String> imageNames) {
        this.context = context;
        this.textData = textData;
        this.copyTexts = copyTexts;
        this.imageNames = imageNames;
    }

    @Override
    public int getCount() {
        // The count comes from textData alone, so copyTexts and imageNames must each hold at least
        // this many entries, or get(position) throws IndexOutOfBoundsException.
        return textData.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.final_page, container, false);
        ((TextView) page.findViewById(R.id.list_textview)).setText(copyTexts.get(position));
        // The stream is closed by try-with-resources after decoding; if the asset cannot be
        // opened, the trace is printed and the page is still added, with no image.
        try (InputStream image = context.getAssets().open(imageNames.get(position))) {
            ((ImageView) page.findViewById(R.id.imageview_cover)).setImageBitmap(BitmapFactory.decodeStream(image));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The page must be attached to the container here, because the pager does not add it
        // itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem, using the View that it returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
