/*
 * Feeds AnswerItem2 rows to a ListView, turning each into an AnswerItemView2 and reusing old views
 * where it can. It also listens on the default EventBus for StarEvent and marks the matching
 * comment as starred.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.greenrobot.event.EventBus;

import com.selnolio.zanzan.event.StarEvent;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter2 extends BaseAdapter {
    private final ExploreQuestionDetailActivity activity;
    protected List<AnswerItem2> items = new ArrayList<AnswerItem2>();

    public AnswerListAdapter2(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
        // Registration is by method name, so renaming OnStarEvent stops delivery without a compile
        // error.
        EventBus.getDefault().register(this, "OnStarEvent", StarEvent.class);
    }


    /**
     * Every comment row whose comment id equals the event id gets starStatus 1, and the list
     * redraws once per match.
     */
    public void OnStarEvent(StarEvent event) {
        if ((this.items != null) && (this.items.size() > 0)) {
            for (final AnswerItem2 item : this.items) {
                if ((item.type == ExploreQuestionDetailActivity.ITEM_TYPE_COMMENT) && (item.comment.id == event.getId())) {
                    item.comment.starStatus = 1;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies into the adapter's own list; null keeps the old rows, and no redraw is requested
     * here.
     */
    public void setItems(List<AnswerItem2> items) {
        if(items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int i) {
        return items != null ? items.get(i):null;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        AnswerItemView2 answerItemView;
        if (view != null && view instanceof AnswerItemView2) {
            answerItemView = (AnswerItemView2) view;
        } else {
            answerItemView = new AnswerItemView2(this.activity, this.activity.context);
        }

        answerItemView.bind(this.items.get(i));
        return answerItemView;
    }
}
