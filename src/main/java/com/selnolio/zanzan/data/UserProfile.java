/*
 * Plain mutable holder for the logged-in user, with public fields and no logic. Ids, counts and
 * flags start at 0 or false and texts at null. Every list field starts as an empty list.
 */
package com.selnolio.zanzan.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user, as JsonParser.parseLoginInfo reads it and UserHelper stores it, plus the
 * fields the screens read and write.
 */
public class UserProfile {
    public String loginKey;
    public long uid;

    public long serverId;
    public String userName;
    public String iconString;
    public String icon;
    /**
     * Starts empty rather than null, so a fresh UserProfile can be iterated or added to without a
     * null check.
     */
    public List<String> iconList = new ArrayList<String>();
    public String mobile;
    public boolean profileUpdateRequired;
    public String birthday;
    public int gender;
    public String signature;
    public String location;

    public String b;
    public String d;
    public String e;
    public List<String> f = new ArrayList<String>();
    public String g;
    public String i;
    public String j;
    public String k;
    public String l;
    public String label;
    public String level;
    public String phone;
    public int starCount;
    public List<String> tags = new ArrayList<String>();
    public long userId;
}
