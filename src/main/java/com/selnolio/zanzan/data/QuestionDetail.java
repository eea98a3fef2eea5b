/*
 * Plain mutable holder for one user's profile, with public fields and no behavior. Counts, ids and
 * flags default to 0 or false and texts to null. The list fields are created with the object, so a
 * fresh instance has empty lists ready for adding.
 */
package com.selnolio.zanzan.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile, as JsonParser.parseUserProfile reads it, plus the fields the profile screens
 * read.
 */
public class QuestionDetail {
    public int commentCount;
    public int voteCount;
    public int starCount;
    public int outCount;
    public long id;
    public String mobile;
    public String name;
    public String imageString;
    public String firstImage;
    /**
     * Starts as an empty list, not null, so readers can iterate without a null check unless
     * something assigns null later.
     */
    public List<String> imageList = new ArrayList<String>();
    public String signature;
    public int sex;
    public String birthday;
    /**
     * age is a String, as is birthday, so any arithmetic on them needs parsing first.
     */
    public String age;
    public boolean complete;
    public int verification;
    public int reverse;
    public String position;

    public String avatar;
    public String avatarUrl;
    public String b;
    public String city;
    public String content;
    public String d;
    public String e;
    public String f;
    public List<String> g = new ArrayList<String>();
    public int gender;
    public String h;
    public String i;
    public String icon;
    public String k;
    public String l;
    public String label;
    public String level;
    public String location;
    public String nickname;
    public String phone;
    public List<String> photos = new ArrayList<String>();
    public long relation;
    public String status;
    public String statusText;
    public String tag;
    public long tagId;
    public List<String> tags = new ArrayList<String>();
    public long uid;
    public long userId;
    public String userName;
}
