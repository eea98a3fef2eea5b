/*
 * A list row, inflated from visitors_list_item, that shows one visitor's avatar, display name and
 * time since the visit. The constructor inflates the layout before initViews so that findViewById
 * can find the child views. bind fills those views and keeps the summary, which getUid and
 * getUserName later read.
 */
package com.selnolio.zanzan.ui.visitors;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.ContactCache;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.UserSummary;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.util.CommonUtils;

public class VisitorItemView extends RelativeLayout
{
  private NetworkImageView avatarView;
  private TextView infoView;
  private TextView nameView;
  public UserSummary profile;

  public VisitorItemView(Context context)
  {
    // The layout is inflated with this view as parent and attached to it, so the children become
    // this view's own.
    super(context);
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.visitors_list_item, this, true);
    initViews();
  }

  private void initViews()
  {
    this.avatarView = ((NetworkImageView)findViewById(R.id.user_icon));
    this.nameView = ((TextView)findViewById(R.id.user_name));
    this.infoView = ((TextView)findViewById(R.id.visit_time));
  }

  public void bind(UserSummary info)
  {
    // A null summary leaves the row and profile as they were, so a recycled row keeps showing its
    // previous visitor.
    if (info == null)
      return;
    this.profile = info;
    // These avatar settings are set again on every bind because the same row may be reused for
    // another visitor.
    this.avatarView.setCornerRadius(3);
    this.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.avatarView.setDefaultImageResId(R.drawable.placeholder_thumb);
    // Request a 180x180 thumbnail of the avatar
    if ((this.profile.avatarUrl != null) && (this.profile.avatarUrl.length() > 0))
      this.avatarView.setImageUrl(this.profile.avatarUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
    else
      this.avatarView.setImageUrl(null, null);
    // A note name from ContactCache takes priority over the user's own userName; the cache is
    // queried twice for the same uid.
    String name = ContactCache.getNoteName(profile.uid) == null ? this.profile.userName : ContactCache.getNoteName(profile.uid);
    this.nameView.setText(name);
    // The stored time is shown as a relative text produced by CommonUtils.formatTimeAgo.
    this.infoView.setText(CommonUtils.formatTimeAgo(this.profile.time));
  }

  /**
   * This needs a prior bind with a non-null summary; before that, profile is still null.
   */
  public long getUid()
  {
    return this.profile.uid;
  }

  public String getUserName()
  {
    return this.profile.userName;
  }
}
