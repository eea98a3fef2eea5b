package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend: the in-memory state (users, relations, questions, votes, talks, notices, tags,
 * images, ...) and its seed. Every access happens while holding the Store's lock.
 */
final class Store {

    static final class User {
        long id;
        String mobile = "";
        String password;
        String name = "";
        List<String> images = new ArrayList<>();
        String sig = "";
        int sex;
        String birthday = "";
        String position = "";
        long created;
        final Set<Long> tags = new LinkedHashSet<>();

        boolean complete() {
            return !name.isEmpty() && !images.isEmpty() && sex > 0;
        }

        String image() {
            return String.join(",", images);
        }

        String avatar() {
            return images.isEmpty() ? "" : images.get(0);
        }
    }

    /** A friend request; status -1 pending, 0 accepted. */
    static final class Apply {
        long id, from, to, time;
        int status = -1;
    }

    /** One direction of a friendship. */
    static final class Friend {
        long id, owner, friend, time;
    }

    static final class Product {
        long pid, uid, topicid, time;
        String title = "";
        List<String> img = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        int areaid, price, type, status;
    }

    /** A vote on a product, with an optional comment; star 1 once the author gave a flower. */
    static final class Praise {
        long id, pid, uid, time;
        int option, star;
        String comment = "";
        boolean unread;
    }

    static final class Talk {
        long tid, pid, created, lasttime;
        List<Long> users = new ArrayList<>();
        Map<Long, Integer> unread = new HashMap<>();
    }

    static final class Message {
        long id, tid, uid, time;
        String content = "";
    }

    /** A notification: type 7 refers to a praise, type 8 to a talk message. */
    static final class Notice {
        long id, to, pid, ref, time;
        int type;
        boolean read;
    }

    static final class Tag {
        long id, time;
        String name = "";
        String description = "";
        int type;
    }

    static final class Image {
        String key, contentType, words;
        byte[] data;
        long time;
    }

    static final class Warehouse {
        int id, type;
        String details;
    }

    static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, Long> seq = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> loginKeys = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>(); // mobile -> {code, expiry seconds}
    final Map<String, String> lastCodes = new HashMap<>();
    final List<Apply> applies = new ArrayList<>();
    final List<Friend> friends = new ArrayList<>();
    final Map<Long, Map<Long, String>> notes = new HashMap<>();
    final Map<Long, Map<Long, Long>> visits = new HashMap<>(); // host -> visitor -> time
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, Praise> praises = new LinkedHashMap<>();
    final Map<Long, Talk> talks = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Long, Tag> tags = new LinkedHashMap<>();
    final Map<String, Image> images = new LinkedHashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final List<Warehouse> warehouses = new ArrayList<>();
    final Set<String> reports = new HashSet<>(); // "uid:pid"
    final List<String> feedback = new ArrayList<>();
    final Map<String, String> pushTokens = new HashMap<>(); // uuid -> token
    String[] appUpdate = {"", "0", "", ""}; // update, force, description, url
    int verify = 1;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    long nextId(String kind) {
        long id = seq.getOrDefault(kind, 0L) + 1;
        seq.put(kind, id);
        return id;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String mobile) {
        User u = new User();
        u.id = nextId("user");
        u.mobile = mobile;
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    String issueLoginKey(long uid) {
        String key = randomHex(16);
        loginKeys.put(key, uid);
        return key;
    }

    String issueCode(String mobile) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        codes.put(mobile, new String[] {code, String.valueOf(now() + 600)});
        lastCodes.put(mobile, code);
        System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
        return code;
    }

    boolean areFriends(long a, long b) {
        for (Friend f : friends) {
            if (f.owner == a && f.friend == b) {
                return true;
            }
        }
        return false;
    }

    Apply pendingApply(long from, long to) {
        for (Apply a : applies) {
            if (a.from == from && a.to == to && a.status == -1) {
                return a;
            }
        }
        return null;
    }

    void addFriendship(long a, long b) {
        for (long[] pair : new long[][] {{a, b}, {b, a}}) {
            if (!areFriends(pair[0], pair[1])) {
                Friend f = new Friend();
                f.id = nextId("friend");
                f.owner = pair[0];
                f.friend = pair[1];
                f.time = now();
                friends.add(f);
            }
        }
    }

    Praise praiseOf(long uid, long pid) {
        for (Praise p : praises.values()) {
            if (p.uid == uid && p.pid == pid) {
                return p;
            }
        }
        return null;
    }

    /** The talk of exactly these users about pid, or null. */
    Talk findTalk(Set<Long> members, long pid) {
        for (Talk t : talks.values()) {
            if (t.pid == pid && new HashSet<>(t.users).equals(members)) {
                return t;
            }
        }
        return null;
    }

    Message lastMessage(long tid) {
        Message last = null;
        for (Message m : messages) {
            if (m.tid == tid) {
                last = m;
            }
        }
        return last;
    }

    Notice notify(long to, int type, long pid, long ref) {
        Notice n = new Notice();
        n.id = nextId("notice");
        n.to = to;
        n.type = type;
        n.pid = pid;
        n.ref = ref;
        n.time = now();
        notices.add(n);
        return n;
    }

    Image putImage(String key, String contentType, byte[] data, String words) {
        Image img = new Image();
        img.key = key;
        img.contentType = contentType;
        img.data = data;
        img.words = words;
        img.time = now();
        images.put(key, img);
        return img;
    }

    /** Clears everything and seeds the tags, the question templates, the splash and a few images. */
    void reset(String baseUrl) {
        for (Object c : new Object[] {seq, users, loginKeys, codes, lastCodes, notes, visits, products, praises,
                talks, tags, images, pushTokens}) {
            ((Map<?, ?>) c).clear();
        }
        applies.clear();
        friends.clear();
        messages.clear();
        notices.clear();
        warehouses.clear();
        uploadTokens.clear();
        reports.clear();
        feedback.clear();
        appUpdate = new String[] {"", "0", "", ""};
        verify = 1;
        createUser("10000000001").password = "123456"; // the app's fixed review account

        String[][] seedImages = {
                {"seed-red.png", "d94848", "红色 红 玫瑰 花 red rose flower"},
                {"seed-orange.png", "f09a36", "橙色 橙子 水果 orange fruit"},
                {"seed-yellow.png", "f2d23c", "黄色 阳光 向日葵 yellow sun"},
                {"seed-green.png", "4caf50", "绿色 草地 树 自然 green grass tree nature"},
                {"seed-blue.png", "3f7fd9", "蓝色 天空 海 blue sky sea"},
                {"seed-purple.png", "8e5bc7", "紫色 薰衣草 花 purple lavender flower"},
                {"seed-pink.png", "f48fb1", "粉色 樱花 花 pink cherry flower"},
                {"seed-gray.png", "9e9e9e", "灰色 城市 猫 gray city cat"},
        };
        for (String[] s : seedImages) {
            putImage(s[0], "image/png", Images.solidPng(240, 240, Integer.parseInt(s[1], 16)), s[0] + " " + s[2]);
        }
        putImage("seed-splash.png", "image/png", Images.solidPng(360, 640, 0xff6f61), "seed-splash.png 启动 splash");

        String[][] seedTags = {
                {"1", "运动达人"}, {"1", "游戏玩家"}, {"1", "技术宅"}, {"1", "吃货"}, {"1", "旅行者"},
                {"1", "摄影师"}, {"1", "音乐控"}, {"1", "电影迷"}, {"1", "健身狂"}, {"1", "读书人"},
                {"1", "球迷"}, {"1", "文艺青年"},
                {"2", "萌妹子"}, {"2", "吃货"}, {"2", "文艺青年"}, {"2", "旅行者"}, {"2", "购物狂"},
                {"2", "追剧党"}, {"2", "瑜伽"}, {"2", "烘焙"}, {"2", "摄影师"}, {"2", "音乐控"},
                {"2", "猫奴"}, {"2", "读书人"},
        };
        for (String[] s : seedTags) {
            Tag t = new Tag();
            t.id = nextId("tag");
            t.type = Integer.parseInt(s[0]);
            t.name = s[1];
            t.time = now();
            tags.put(t.id, t);
        }

        String[][] templates = {
                {"你最赞的一本书是什么？", "我最赞的一本书是《{answer}》"},
                {"你最赞的一部电影是什么？", "我最赞的电影是{answer}"},
                {"你最赞的一道菜是什么？", "我最赞的一道菜是{answer}"},
                {"你最赞的一个城市是哪里？", "我最赞的城市是{answer}"},
                {"你最赞的一首歌是什么？", "我最赞的歌是{answer}"},
                {"你最赞的一项运动是什么？", "我最赞的运动是{answer}"},
        };
        for (String[] t : templates) {
            Warehouse w = new Warehouse();
            w.id = (int) nextId("warehouse");
            w.type = 1;
            w.details = Json.write(List.of(t[0], t[1]));
            warehouses.add(w);
        }
        Warehouse splash = new Warehouse();
        splash.id = (int) nextId("warehouse");
        splash.type = 2;
        // a window from 1970 to 2100, so it holds whichever clock the app runs on
        splash.details = Json.write(Json.obj("duration", 2.5, "starttime", 0, "endtime", 4102444800L,
                "image_android", baseUrl + "/img/seed-splash.png"));
        warehouses.add(splash);
    }
}
