package com.selnolio.zanzan.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user, as JsonParser.parseLoginInfo reads it and UserHelper stores it, plus the
 * fields the screens read and write.
 */
public class UserProfile {
    public String loginKey;
    public String name;
    public long uid;
    public String imageString;
    public String firstImage;
    public List<String> imageList = new ArrayList<String>();
    public boolean need;

    public long serverId;
    public String userName;
    public String iconString;
    public String icon;
    public List<String> iconList = new ArrayList<String>();
    public String mobile;
    public boolean profileUpdateRequired;
    public String birthday;
    public int gender;
    public String signature;
    public String location;

    public String avatar;
    public String avatarUrl;
    public String b;
    public String city;
    public String d;
    public String e;
    public List<String> f = new ArrayList<String>();
    public String followers;
    public String g;
    public String hometown;
    public String i;
    public String id;
    public String j;
    public String k;
    public String l;
    public String label;
    public String level;
    public boolean newUser;
    public String nickname;
    public String phone;
    public List<String> photos = new ArrayList<String>();
    public int starCount;
    public List<String> tags = new ArrayList<String>();
    public String token;
    public String userIcon;
    public long userId;
}
