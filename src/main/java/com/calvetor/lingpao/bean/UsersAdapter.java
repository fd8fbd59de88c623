package com.calvetor.lingpao.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;

import java.util.List;

/**
 * Shared list adapter: displayMode picks the row layout and which field of OuitLibrayBean is shown.
 */
public class UsersAdapter extends ListsBaseAdapter<OuitLibrayBean> {

    /**
     * Set displayMode before the list is drawn. The layout is chosen only when a row is first inflated, so
     * rows that already exist keep their old layout after a change.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * displayMode defaults to 0, which takes the fallback branches: the first layout and the NAME field.
     */
    private int displayMode;
    public UsersAdapter(Context context) {
        super(context);
    }

    public UsersAdapter(Context context, List<OuitLibrayBean> list) {
        super(context, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Only displayMode 2 uses the second layout; every other value, 0 included, uses the first.
            if(displayMode==1)
            convertView = infate(R.layout.item_users_list_layout, parent,false);
            else if(displayMode==2)
                convertView = infate(R.layout.item_users2_list_layout, parent,false);
            else
                convertView = infate(R.layout.item_users_list_layout, parent,false);
        }

        TextView title = (TextView) getViewHolder(convertView, R.id.name);
        // Values with no branch of their own, such as 0 and 4, show NAME. Modes 1 and 9 both show
        // Name. Mode 5 shows "NameNO[Name]", for example "A1[Bob]". A null part in a joined value
        // prints as "null".
        if(displayMode==1)
        title.setText(getList().get(position).Name);
        else if(displayMode==2)
        title.setText(getList().get(position).NAME);
      else if(displayMode==3) title.setText(getList().get(position).INBOUND_LOC);
      else if(displayMode==5) title.setText(getList().get(position).NameNO+"["+getList().get(position).Name+"]");
        else if(displayMode==6) title.setText(getList().get(position).WORK_DATE+"["+getList().get(position).ShiftName+"]");
        else if(displayMode==7) title.setText(getList().get(position).TYPE_NAME);
        else if(displayMode==8) title.setText(getList().get(position).LIST_NAME);
        else if(displayMode==9) title.setText(getList().get(position).Name);
        else if(displayMode==10) title.setText(getList().get(position).value);
        else if(displayMode==11) title.setText(getList().get(position).LIST_NAME);
        else if(displayMode==12) title.setText(getList().get(position).ContentName+"["+getList().get(position).ShiftName+"]");
        else
            title.setText(getList().get(position).NAME);

        return convertView;
    }
}
