/*
 * A region picker that is browsed level by level from the geo.json asset.
 * LocationItemClickListener appends each tapped name to selectedPath. It then shows that item's
 * children or, at a leaf, returns the path with RESULT_OK. EditProfileActivity starts this screen
 * with REQUEST_CODE_CHANGE_LOCATION. The toolbar back cancels.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class LocationActivity extends NetworkStatusActivity {

    private ListView listView;
    LocationAdapter adapter;
    /**
     * Built by appending "," plus each tapped name, so two taps on A and B give ",A,B".
     */
    String selectedPath = "";

    public static void start(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, LocationActivity.class);
            activity.startActivityForResult(intent, EditProfileActivity.REQUEST_CODE_CHANGE_LOCATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setLeftAction(R.drawable.back_slice, "个人信息", new LocationBackListener(this));
        setTitle("位置");

        listView = (ListView) findViewById(R.id.list_location);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new LocationItemClickListener(this));

        // A new adapter is created on each resume, so the list goes back to the top level after a
        // pause.
        adapter = new LocationAdapter(this);
        listView.setAdapter(adapter);
        // the list starts over at the top level, and so does the path
        selectedPath = "";

        // If the text fails to parse, setItems is skipped and only the stack trace is printed.
        String location = CommonUtils.readAsset(context, "geo.json");
        try {
            JSONArray array = new JSONArray(location);
            adapter.setItems(array);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
