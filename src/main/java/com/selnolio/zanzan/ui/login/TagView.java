/*
 * Tag chip view that inflates view_tag into itself and shows a tag's name. Its background colour
 * comes from the tag's position, cycling through ten drawables. Selecting it swaps in a gray
 * drawable until it is deselected.
 */
package com.selnolio.zanzan.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.TagItem;

public class TagView extends RelativeLayout {

    /**
     * Exactly ten entries, and both lookups use index mod 10; for example, index 13 picks entry 3,
     * shape_tag_cyan. A negative index gives a negative remainder and throws.
     */
    private int[] backgroundIds = {
        R.drawable.shape_tag_white,
        R.drawable.shape_tag_red,
        R.drawable.shape_tag_pink,
        R.drawable.shape_tag_cyan,
        R.drawable.shape_tag_yellow,
        R.drawable.shape_tag_blue,
        R.drawable.shape_tag_purple,
        R.drawable.shape_tag_green,
        R.drawable.shape_tag_orange2,
        R.drawable.shape_tag_orange1,
    };

    private TextView titleView;
    private TagItem tag;
    private boolean selected = false;
    private int tagIndex;

    public TagView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tag, this, true);

        findViews();
    }

    private void findViews() {
        titleView = (TextView)findViewById(R.id.tag_title);
    }

    public void bindTag(TagItem tag, int index) {
        // A null tag is ignored and any earlier tag is kept; getTagId and getTagName need a bound
        // tag first.
        if(tag == null) return;
        this.tag = tag;
        this.tagIndex = index;
        titleView.setText(tag.name);
        setBackgroundResource(backgroundIds[tagIndex % 10]);
    }

    public long getTagId(){
        return tag.id;
    }

    public String getTagName(){
        return tag.name;
    }

    @Override
    public void setSelected(boolean selected){
        this.selected = selected;
        if(this.selected){
            setBackgroundResource(R.drawable.shape_tag_gray);
        } else{
            setBackgroundResource(backgroundIds[tagIndex % 10]);
        }
    }

}
