// Stand-in for the B4A runtime (stubs/): a list of two-line rows with a bitmap; raises
// <name>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();
    private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();

    /** The row layout shared by all rows: colours set on its labels apply to every row. */
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[3];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            Object[] item = items.get(position);
            LinearLayout row = new LinearLayout(c), lines = new LinearLayout(c);
            lines.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(c);
            image.setImageBitmap((Bitmap) item[2]);
            row.addView(image, Common.DipToCurrent(48), Common.DipToCurrent(48));
            row.addView(lines);
            for (int i = 0; i < 2; i++) {
                TextView t = new TextView(c), template = (i == 0 ? twoLinesAndBitmap.Label : twoLinesAndBitmap.SecondLabel).getObject();
                t.setText((CharSequence) item[i]);
                // Only the template labels' text colours reach the rows here; in B4A, other
                // settings of these labels, such as text size, also apply to every row.
                t.setTextColor(template.getTextColors());
                lines.addView(t);
            }
            return row;
        }
    };

    @Override
    protected void innerInitialize() {
        twoLinesAndBitmap.Label.setObject(new TextView(getObject().getContext()));
        twoLinesAndBitmap.SecondLabel.setObject(new TextView(getObject().getContext()));
        getObject().setAdapter(adapter);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]);
            }
        });
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[] {text1, text2, bitmap, value});
        adapter.notifyDataSetChanged();
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }
}
