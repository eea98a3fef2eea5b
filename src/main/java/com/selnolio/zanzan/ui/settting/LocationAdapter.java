/*
 * Feeds a JSON array of places into a list of LocationItemView rows; each entry is either a plain
 * name or an object whose single key is the name and whose value is the array of child places.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址选择器适配器
 */
public class LocationAdapter
  extends BaseAdapter
{
  private JSONArray items;
  final LocationActivity activity;
  
  public LocationAdapter(LocationActivity activity) {
    this.activity = activity;
  }
  
  public void setItems(JSONArray items) {
    this.items = items;
  }
  
  /**
   * Before setItems is called, items is null and the list shows empty.
   */
  public int getCount() {
    return this.items == null ? 0 : this.items.length();
  }
  
  public Object getItem(int position) {
    return null;
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    LocationItemView itemView;
    // Only a recycled LocationItemView is reused; any other view is replaced with a new row.
    if ((convertView != null) && ((convertView instanceof LocationItemView))) {
      itemView = (LocationItemView)convertView;
    } else {
      itemView = new LocationItemView(this.activity, this.activity.context);
    }
    try
    {
      JSONObject info = this.items.optJSONObject(position);
      String name;
      JSONArray child;
      if (info != null) {
        // Only the first key is read: {"A":["B","C"]} yields name A with child [B, C], while a
        // plain string entry yields that name and a null child.
        name = info.keys().next().toString();
        child = info.getJSONArray(name);
      } else {
        name = this.items.optString(position);
        child = null;
      }
      itemView.bind(name, child);
      return itemView;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return itemView;
  }
}
