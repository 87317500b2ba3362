/*
 * Binds a list of SpellEntry items to rows of the activity_spell_rows layout, showing each entry's
 * name and description. It uses a view holder: when a row is first inflated its two TextViews are
 * looked up once and stored as the row's tag, and recycled rows reuse them.
 */
package app.spell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dev.the.zaltavan.R;

import java.util.ArrayList;

public class SpellListAdapter extends ArrayAdapter<SpellEntry> implements View.OnClickListener {
    /**
     * Caches the two text views of one row so a recycled row skips findViewById.
     */
    public static class SpellRowHolder {
        public TextView spellName;
        public TextView spellDesc;
    }

    public SpellListAdapter(ArrayList<SpellEntry> data, Context context) {
        // The list given here backs getItem, so getView reads the same entries.
        super(context, dev.the.zaltavan.R.layout.activity_spell_rows, data);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpellEntry dataModel = getItem(position);
        SpellRowHolder rowHolder;
        // No recycled row is available, so one is inflated with attachToRoot false: it takes the
        // parent's layout params but is left for the list to add.
        if (convertView == null) {
            rowHolder = new SpellRowHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(dev.the.zaltavan.R.layout.activity_spell_rows, parent, false);
            rowHolder.spellName = (TextView) convertView.findViewById(dev.the.zaltavan.R.id.txtSpell);
            rowHolder.spellDesc = (TextView) convertView.findViewById(dev.the.zaltavan.R.id.txtSpellDesc);
            convertView.setTag(rowHolder);
        } else {
            // The cast holds only because every row reaching here was inflated above and tagged
            // with a SpellRowHolder.
            rowHolder = (SpellRowHolder) convertView.getTag();
        }

        // Set on every call, since a recycled row still shows the text of the entry it last
        // displayed.
        rowHolder.spellName.setText(dataModel.name);
        rowHolder.spellDesc.setText(dataModel.description);
        return convertView;
    }
}
