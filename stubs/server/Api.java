/*
 * Dispatches each endpoint path to a handler through the routes map filled in the constructor. A
 * handler reads its form fields through Req (need, longValue, intValue, ids), reads and changes
 * the shared in-memory Store st, and returns the payload map built with obj; a bad request throws
 * Fail with its status and message. The list endpoints page their data through page: newest first
 * by id, with an optional cursor and an optional limit. Votes and talk messages add notices of
 * types 7 and 8 through st.notify, which the message and talk endpoints later list and mark read.
 * Most handlers read r.me without a null check, so they need a logged-in user.
 */
package server;

import static server.Json.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

import server.Store.Apply;
import server.Store.Friend;
import server.Store.Image;
import server.Store.Message;
import server.Store.Notice;
import server.Store.Praise;
import server.Store.Product;
import server.Store.Tag;
import server.Store.Talk;
import server.Store.User;
import server.Store.Warehouse;

/**
 * Stand-in backend: the 44 endpoints of the app's RequestApi. Each handler gets the parsed form
 * and the current user (null when logged out) and returns the payload keys that go next to
 * "status":0; a failure is thrown as {@link Fail} and becomes {"status":code,"msg":text}.
 */
final class Api {

    /** An error answer: 201 bad parameter, 202 wrong code, 203 not found, 204 forbidden, 205 duplicate. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One call: the form fields and the current user. */
    static final class Req {
        final Map<String, String> fields;
        final User me;

        Req(Map<String, String> fields, User me) {
            this.fields = fields;
            this.me = me;
        }

        String text(String k) {
            return fields.get(k);
        }

        String need(String k) {
            String v = fields.get(k);
            if (v == null || v.isEmpty()) {
                throw new Fail(201, "缺少参数 " + k);
            }
            return v;
        }

        long longValue(String k, long def) {
            try {
                String v = fields.get(k);
                return v == null || v.trim().isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int intValue(String k, int def) {
            return (int) longValue(k, def);
        }

        List<Long> ids(String k) {
            List<Long> out = new ArrayList<>();
            for (String p : split(fields.get(k))) {
                try {
                    out.add(Long.parseLong(p));
                } catch (NumberFormatException e) {
                    throw new Fail(201, "参数错误 " + k);
                }
            }
            return out;
        }
    }

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    /** The endpoints that work without a login key (they never answer 101). */
    static final Set<String> NO_LOGIN = Set.of("/sys/status", "/sys/appupdate", "/user/check", "/user/sendcode",
            "/user/login", "/sys/addpush", "/sys/feedback", "/warehouse/random");

    static final int SEARCH_PAGE = 20;
    static final int DETAIL_PAGE = 10;

    final Store st;
    final String baseUrl;
    final Map<String, Handler> routes = new HashMap<>();

    Api(Store store, String baseUrl) {
        this.st = store;
        this.baseUrl = baseUrl;
        routes.put("/user/check", this::userCheck);
        routes.put("/user/sendcode", this::userSendCode);
        routes.put("/user/login", this::userLogin);
        routes.put("/user/getuserinfo", this::userInfo);
        routes.put("/user/editprofile", this::userEdit);
        routes.put("/user/getcomers", this::userComers);
        routes.put("/relation/add", this::relationAdd);
        routes.put("/relation/applys", this::relationApplys);
        routes.put("/relation/approve", this::relationApprove);
        routes.put("/relation/delete", this::relationDelete);
        routes.put("/relation/friends", this::relationFriends);
        routes.put("/relation/setnote", this::relationSetNote);
        routes.put("/relation/getnote", this::relationGetNote);
        routes.put("/product/upload", this::productUpload);
        routes.put("/product/detail", this::productDetail);
        routes.put("/product/getproductbyuser", this::productsByUser);
        routes.put("/product/getproductbylabel", this::productsByLabel);
        routes.put("/product/getproductbyarea", this::productsByArea);
        routes.put("/warehouse/random", this::warehouseRandom);
        routes.put("/interpose/create", this::interposeCreate);
        routes.put("/praise/add", this::praiseAdd);
        routes.put("/praise/getuserpraise", this::praiseOfUser);
        routes.put("/praise/getproductpraise", this::praiseOfProduct);
        routes.put("/praise/star", this::praiseStar);
        routes.put("/praise/read", this::praiseRead);
        routes.put("/talk/create", this::talkCreate);
        routes.put("/talk/send", this::talkSend);
        routes.put("/talk/detail", this::talkDetail);
        routes.put("/talk/list", this::talkList);
        routes.put("/talk/read", this::talkRead);
        routes.put("/talk/new", this::talkNew);
        routes.put("/message/list", this::messageList);
        routes.put("/message/read", this::messageRead);
        routes.put("/message/news", this::messageNews);
        routes.put("/tag/recommend", this::tagRecommend);
        routes.put("/tag/getusertags", this::tagsOfUser);
        routes.put("/tag/addtagtouser", this::tagAdd);
        routes.put("/tag/deletetagtouser", this::tagDelete);
        routes.put("/sys/status", r -> obj("server", obj("verify", st.verify)));
        routes.put("/sys/appupdate", this::sysAppUpdate);
        routes.put("/sys/feedback", this::sysFeedback);
        routes.put("/sys/addpush", this::sysAddPush);
        routes.put("/image/qntoken", this::imageToken);
        routes.put("/image/search", this::imageSearch);
    }

    // ---- helpers ----

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** Newest first (id descending), only ids below cursor when cursor > 0, at most number (<= 0: all). */
    static <T> List<T> page(Iterable<T> items, ToLongFunction<T> id, long cursor, int number) {
        List<T> out = new ArrayList<>();
        for (T t : items) {
            if (cursor <= 0 || id.applyAsLong(t) < cursor) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong(id).reversed());
        return number > 0 && out.size() > number ? new ArrayList<>(out.subList(0, number)) : out;
    }

    User user(long uid) {
        User u = st.users.get(uid);
        if (u == null) {
            throw new Fail(203, "用户不存在");
        }
        return u;
    }

    Product product(long pid) {
        Product p = st.products.get(pid);
        if (p == null) {
            throw new Fail(203, "问题不存在");
        }
        return p;
    }

    Talk talk(long tid, User me) {
        Talk t = st.talks.get(tid);
        if (t == null) {
            throw new Fail(203, "对话不存在");
        }
        if (!t.users.contains(me.id)) {
            throw new Fail(204, "没有权限");
        }
        return t;
    }

    Message message(long id) {
        for (Message m : st.messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Map<String, Object> brief(User u) {
        return obj("id", u.id, "name", u.name, "image", u.avatar());
    }

    Map<String, Object> profile(User u, User viewer) {
        int comments = 0, votes = 0, stars = 0, outs = 0;
        for (Praise p : st.praises.values()) {
            if (p.uid == u.id) {
                votes++;
                comments += p.comment.isEmpty() ? 0 : 1;
                stars += p.star > 0 ? 1 : 0;
            }
        }
        for (Product p : st.products.values()) {
            outs += p.uid == u.id ? 1 : 0;
        }
        boolean self = u.id == viewer.id;
        int relation = self ? 0 : st.areFriends(viewer.id, u.id) ? 1 : st.pendingApply(viewer.id, u.id) != null ? -2 : 0;
        Map<String, Object> m = obj("commentcount", comments, "votecount", votes, "starcount", stars, "outcount", outs,
                "id", u.id, "uid", u.id, "mobile", self ? u.mobile : "", "name", u.name, "image", u.image(),
                "sig", u.sig, "sex", u.sex, "complete", u.complete() ? 1 : 0, "relation", relation,
                "verification", relation, "reverse", st.pendingApply(u.id, viewer.id) != null ? 1 : 0,
                "position", u.position);
        if (!u.tags.isEmpty()) {
            Tag t = st.tags.get(u.tags.iterator().next());
            m.putAll(obj("tag", t.name, "tagid", t.id));
        }
        if (!u.birthday.isEmpty()) {
            m.put("birthday", u.birthday);
            try {
                m.put("age", java.time.Period.between(java.time.LocalDate.parse(u.birthday),
                        java.time.LocalDate.now()).getYears());
            } catch (RuntimeException e) {
                // no age for a birthday that does not parse
            }
        }
        return m;
    }

    int[] counts(long pid) {
        int[] c = new int[3]; // support, against, neutral
        for (Praise p : st.praises.values()) {
            if (p.pid == pid) {
                c[p.option == 1 ? 0 : p.option == -1 ? 1 : 2]++;
            }
        }
        return c;
    }

    Map<String, Object> productJson(Product p, User viewer) {
        User owner = st.users.get(p.uid);
        int[] c = counts(p.pid);
        int unread = 0;
        for (Praise x : st.praises.values()) {
            unread += x.pid == p.pid && x.unread ? 1 : 0;
        }
        Map<String, Object> m = obj("pid", p.pid, "title", p.title, "time", p.time, "img", p.img,
                "support", c[0], "against", c[1], "neutral", c[2], "uid", p.uid, "userName", owner.name,
                "userImg", owner.avatar(), "status", p.status, "areaid", p.areaid,
                "new", viewer.id == p.uid ? unread : 0);
        Praise mine = st.praiseOf(viewer.id, p.pid);
        if (mine != null) {
            m.put("participate", obj("option", mine.option, "comment", mine.comment));
        }
        return m;
    }

    Map<String, Object> answerJson(Praise p) {
        User u = st.users.get(p.uid);
        Product pr = st.products.get(p.pid);
        Map<String, Object> m = obj("id", p.id, "pid", p.pid, "option", p.option);
        if (!p.comment.isEmpty()) {
            m.put("comment", p.comment);
        }
        m.putAll(obj("star", p.star, "createtime", p.time,
                "user", obj("uid", u.id, "name", u.name, "image", u.avatar(), "sex", u.sex),
                "new", p.unread ? 1 : 0));
        Talk t = st.findTalk(new HashSet<>(List.of(pr.uid, p.uid)), p.pid);
        if (t != null) {
            Message last = st.lastMessage(t.tid);
            m.put("talk", obj("talkid", t.tid, "lastmessage", last == null ? "" : last.content));
        }
        return m;
    }

    List<Map<String, Object>> praiseList(long pid, boolean withComment, long cursor, int number) {
        List<Praise> matching = new ArrayList<>();
        for (Praise p : st.praises.values()) {
            if (p.pid == pid && p.comment.isEmpty() != withComment) {
                matching.add(p);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Praise p : page(matching, x -> x.id, cursor, number)) {
            out.add(answerJson(p));
        }
        return out;
    }

    Map<String, Object> products(List<Product> list, User viewer, long cursor, int number) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Product p : page(list, x -> x.pid, cursor, number)) {
            out.add(productJson(p, viewer));
        }
        return obj("products", out);
    }

    Map<String, Object> tagJson(Tag t, long uid, User viewer) {
        return obj("id", t.id, "tagid", t.id, "name", t.name, "tagname", t.name, "type", t.type,
                "description", t.description, "time", t.time, "uid", uid,
                "check", viewer.tags.contains(t.id) ? 1 : 0);
    }

    String imageKey(String url) {
        String prefix = baseUrl + "/img/";
        return url.startsWith(prefix) ? url.substring(prefix.length()) : null;
    }

    // ---- user ----

    Map<String, Object> userCheck(Req r) {
        return obj("isRegister", st.userByMobile(r.need("mobile")) != null ? 1 : 0);
    }

    Map<String, Object> userSendCode(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("\\d{5,20}")) {
            throw new Fail(201, "手机号格式不正确");
        }
        st.issueCode(mobile);
        return obj();
    }

    Map<String, Object> userLogin(Req r) {
        String mobile = r.need("mobile");
        User u = st.userByMobile(mobile);
        switch (r.intValue("type", 0)) {
            case 1:
                if (u == null || u.password == null || !u.password.equals(r.text("password"))) {
                    throw new Fail(202, "手机号或密码错误");
                }
                break;
            case 2:
                String[] code = st.codes.get(mobile);
                if (code == null || !code[0].equals(r.text("code")) || Store.now() > Long.parseLong(code[1])) {
                    throw new Fail(202, "验证码错误或已过期");
                }
                st.codes.remove(mobile);
                if (u == null) {
                    u = st.createUser(mobile);
                }
                break;
            case 3:
                // "no code received": a new code is sent (voice), nobody is logged in
                st.issueCode(mobile);
                return obj("msg", "验证码已重新发送");
            default:
                throw new Fail(201, "登录方式错误");
        }
        return obj("loginkey", st.issueLoginKey(u.id), "uid", u.id, "name", u.name, "image", u.image(),
                "need", !u.complete());
    }

    Map<String, Object> userInfo(Req r) {
        long uid = r.longValue("uid", 0);
        User u = uid > 0 ? user(uid) : r.me;
        if (u.id != r.me.id) {
            st.visits.computeIfAbsent(u.id, k -> new HashMap<>()).put(r.me.id, Store.now());
        }
        return profile(u, r.me);
    }

    Map<String, Object> userEdit(Req r) {
        User u = r.me;
        String sig = r.text("sig");
        if (sig != null && sig.length() > 30) {
            throw new Fail(201, "签名不能超过30个字");
        }
        String birthday = r.text("birthday");
        if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new Fail(201, "生日格式不正确");
        }
        int sex = r.intValue("sex", 0);
        if (r.text("sex") != null && (sex < 1 || sex > 2)) {
            throw new Fail(201, "性别错误");
        }
        if (r.text("name") != null) {
            u.name = r.text("name").trim();
        }
        if (sex > 0) {
            u.sex = sex;
        }
        if (sig != null) {
            u.sig = sig;
        }
        if (r.text("position") != null) {
            u.position = r.text("position");
        }
        if (birthday != null) {
            u.birthday = birthday;
        }
        if (r.text("image") != null) {
            u.images = split(r.text("image"));
        }
        return obj();
    }

    Map<String, Object> userComers(Req r) {
        long uid = r.longValue("uid", 0);
        User host = uid > 0 ? user(uid) : r.me;
        List<Map.Entry<Long, Long>> list = new ArrayList<>(st.visits.getOrDefault(host.id, Map.of()).entrySet());
        list.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : list) {
            User v = st.users.get(e.getKey());
            out.add(obj("uid", v.id, "name", v.name, "image", v.avatar(), "sex", v.sex, "time", e.getValue()));
        }
        return obj("comers", out);
    }

    // ---- relation ----

    Map<String, Object> relationAdd(Req r) {
        List<Long> uids = r.ids("friends");
        if (uids.isEmpty()) {
            throw new Fail(201, "缺少参数 friends");
        }
        for (long uid : uids) {
            user(uid);
            if (uid == r.me.id || st.areFriends(r.me.id, uid) || st.pendingApply(r.me.id, uid) != null) {
                continue;
            }
            Apply back = st.pendingApply(uid, r.me.id);
            if (back != null) {
                // both asked: they are friends now
                back.status = 0;
                st.addFriendship(uid, r.me.id);
                continue;
            }
            Apply a = new Apply();
            a.id = st.nextId("apply");
            a.from = r.me.id;
            a.to = uid;
            a.time = Store.now();
            st.applies.add(a);
        }
        return obj();
    }

    Map<String, Object> relationApplys(Req r) {
        List<Apply> mine = new ArrayList<>();
        for (Apply a : st.applies) {
            if (a.to == r.me.id && a.status == -1) {
                mine.add(a);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Apply a : page(mine, x -> x.id, r.longValue("id", 0), r.intValue("number", 0))) {
            User u = st.users.get(a.from);
            out.add(obj("id", a.id, "uid", u.id, "name", u.name, "image", u.avatar(), "status", a.status,
                    "time", a.time));
        }
        return obj("applys", out);
    }

    Map<String, Object> relationApprove(Req r) {
        long uid = r.longValue("uid", 0);
        Apply a = st.pendingApply(uid, r.me.id);
        if (a == null) {
            throw new Fail(203, "好友请求不存在");
        }
        a.status = 0;
        st.addFriendship(uid, r.me.id);
        return obj();
    }

    Map<String, Object> relationDelete(Req r) {
        List<Long> uids = r.ids("friends");
        if (uids.isEmpty()) {
            throw new Fail(201, "缺少参数 friends");
        }
        long me = r.me.id;
        for (long uid : uids) {
            st.friends.removeIf(f -> (f.owner == me && f.friend == uid) || (f.owner == uid && f.friend == me));
            st.applies.removeIf(a -> a.status == -1 && ((a.from == me && a.to == uid) || (a.from == uid && a.to == me)));
        }
        return obj();
    }

    Map<String, Object> relationFriends(Req r) {
        List<Friend> mine = new ArrayList<>();
        for (Friend f : st.friends) {
            if (f.owner == r.me.id) {
                mine.add(f);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Friend f : page(mine, x -> x.id, r.longValue("id", 0), r.intValue("number", 0))) {
            User u = st.users.get(f.friend);
            out.add(obj("id", f.id, "uid", u.id, "name", u.name, "image", u.avatar(), "sex", u.sex));
        }
        return obj("friends", out);
    }

    Map<String, Object> relationSetNote(Req r) {
        long uid = user(r.longValue("uidtwo", 0)).id;
        String name = r.text("name") == null ? "" : r.text("name");
        st.notes.computeIfAbsent(r.me.id, k -> new HashMap<>()).put(uid, name);
        return obj();
    }

    Map<String, Object> relationGetNote(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, String> e : st.notes.getOrDefault(r.me.id, Map.of()).entrySet()) {
            out.add(obj("uid", e.getKey(), "notename", e.getValue()));
        }
        return obj("notes", out);
    }

    // ---- product, warehouse, interpose ----

    Map<String, Object> productUpload(Req r) {
        String title = r.need("title").trim();
        long pid = r.longValue("pid", 0);
        Product p;
        if (pid > 0) {
            p = product(pid);
            if (p.uid != r.me.id) {
                throw new Fail(204, "不能修改别人的问题");
            }
        } else {
            p = new Product();
            p.pid = st.nextId("product");
            p.uid = r.me.id;
            p.time = Store.now();
            st.products.put(p.pid, p);
        }
        p.title = title;
        p.img = split(r.text("imgurls"));
        p.tags = split(r.text("tags"));
        p.areaid = r.intValue("areaid", 0);
        p.price = r.intValue("price", 0);
        p.type = r.intValue("type", 0);
        p.topicid = Math.max(0, r.longValue("topicid", 0));
        for (String url : p.img) {
            Image img = st.images.get(String.valueOf(imageKey(url)));
            if (img != null) {
                img.words += " " + title;
            }
        }
        return obj("pid", p.pid);
    }

    Map<String, Object> productDetail(Req r) {
        Product p = product(r.longValue("pid", 0));
        Map<String, Object> m = productJson(p, r.me);
        m.put("option", obj("optionComments", praiseList(p.pid, true, 0, DETAIL_PAGE),
                "optionVotes", praiseList(p.pid, false, 0, DETAIL_PAGE)));
        return obj("product", m);
    }

    Map<String, Object> productsByUser(Req r) {
        long uid = r.longValue("uid", 0);
        long owner = uid > 0 ? uid : r.me.id;
        List<Product> list = new ArrayList<>();
        for (Product p : st.products.values()) {
            if (p.uid == owner) {
                list.add(p);
            }
        }
        return products(list, r.me, r.longValue("pid", 0), r.intValue("number", 0));
    }

    Map<String, Object> productsByArea(Req r) {
        int area = r.intValue("areaid", 0);
        List<Product> list = new ArrayList<>();
        for (Product p : st.products.values()) {
            if (area == 0 || p.areaid == area) {
                list.add(p);
            }
        }
        return products(list, r.me, r.longValue("pid", 0), r.intValue("number", 0));
    }

    /** The voting stack: others' questions the user has neither voted on nor reported, label first. */
    Map<String, Object> productsByLabel(Req r) {
        long label = r.longValue("labelid", 0);
        List<Product> open = new ArrayList<>();
        List<Product> labelled = new ArrayList<>();
        for (Product p : st.products.values()) {
            if (p.uid == r.me.id || st.praiseOf(r.me.id, p.pid) != null || st.reports.contains(r.me.id + ":" + p.pid)) {
                continue;
            }
            open.add(p);
            if (p.tags.contains(String.valueOf(label)) || (label > 0 && p.topicid == label)) {
                labelled.add(p);
            }
        }
        return products(labelled.isEmpty() ? open : labelled, r.me, r.longValue("pid", 0), r.intValue("number", 0));
    }

    Map<String, Object> warehouseRandom(Req r) {
        int type = r.intValue("type", 1);
        int number = r.intValue("number", 10);
        List<Warehouse> list = new ArrayList<>();
        for (Warehouse w : st.warehouses) {
            if (w.type == type) {
                list.add(w);
            }
        }
        if (type != 2) {
            Collections.shuffle(list, Store.RANDOM);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Warehouse w : list.subList(0, number > 0 ? Math.min(number, list.size()) : list.size())) {
            out.add(obj("id", w.id, "type", w.type, "details", w.details));
        }
        return obj("warehouses", out);
    }

    Map<String, Object> interposeCreate(Req r) {
        Product p = product(r.longValue("pid", 0));
        st.reports.add(r.me.id + ":" + p.pid);
        st.feedback.add(Json.write(obj("interpose", p.pid, "uid", r.me.id, "power", r.intValue("power", 0),
                "detail", r.text("detail") == null ? "" : r.text("detail"))));
        return obj();
    }

    // ---- praise ----

    Map<String, Object> praiseAdd(Req r) {
        Product p = product(r.longValue("pid", 0));
        int option = r.intValue("option", 9);
        if (option < -1 || option > 1) {
            throw new Fail(201, "参数错误 option");
        }
        String comment = r.text("comment") == null ? "" : r.text("comment").trim();
        if (comment.length() > 100) {
            throw new Fail(201, "评论不能超过100个字");
        }
        if (st.praiseOf(r.me.id, p.pid) != null) {
            throw new Fail(205, "已经投过了");
        }
        Praise x = new Praise();
        x.id = st.nextId("praise");
        x.pid = p.pid;
        x.uid = r.me.id;
        x.option = option;
        x.comment = comment;
        x.time = Store.now();
        x.unread = p.uid != r.me.id;
        st.praises.put(x.id, x);
        if (x.unread) {
            st.notify(p.uid, 7, p.pid, x.id);
        }
        return obj("id", x.id);
    }

    Map<String, Object> praiseOfProduct(Req r) {
        Product p = product(r.longValue("pid", 0));
        int type = r.intValue("type", 0);
        if (type != 1 && type != 2) {
            throw new Fail(201, "参数错误 type");
        }
        List<Map<String, Object>> list = praiseList(p.pid, type == 1, r.longValue("id", 0), r.intValue("number", 0));
        return obj(type == 1 ? "optionComments" : "optionVotes", list);
    }

    Map<String, Object> praiseOfUser(Req r) {
        int type = r.intValue("type", 1);
        List<Praise> mine = new ArrayList<>();
        for (Praise p : st.praises.values()) {
            if (p.uid == r.me.id && (type != 2 || p.star > 0)) {
                mine.add(p);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Praise p : page(mine, x -> x.id, r.longValue("id", 0), r.intValue("number", 0))) {
            Product pr = st.products.get(p.pid);
            User owner = st.users.get(pr.uid);
            int[] c = counts(pr.pid);
            Talk t = st.findTalk(new HashSet<>(List.of(pr.uid, r.me.id)), pr.pid);
            Message last = t == null ? null : st.lastMessage(t.tid);
            out.add(obj("id", p.id, "uid", p.uid, "comment", p.comment, "option", p.option, "star", p.star,
                    "createtime", p.time, "userImg", owner.avatar(),
                    "product", obj("pid", pr.pid, "support", c[0], "against", c[1], "neutral", c[2],
                            "userName", owner.name, "userImg", owner.avatar(), "uid", pr.uid, "status", pr.status,
                            "time", pr.time, "title", pr.title, "img", pr.img),
                    "talk", obj("talkid", t == null ? 0 : t.tid, "new", t == null ? 0 : t.unread.getOrDefault(r.me.id, 0),
                            "lastmessage", last == null ? "" : last.content)));
        }
        return obj("options", out);
    }

    Map<String, Object> praiseStar(Req r) {
        Product p = product(r.longValue("pid", 0));
        if (p.uid != r.me.id) {
            throw new Fail(204, "只有提问者可以送花");
        }
        Praise x = st.praiseOf(r.longValue("uid", 0), p.pid);
        if (x == null) {
            throw new Fail(203, "回答不存在");
        }
        x.star = 1;
        return obj();
    }

    Map<String, Object> praiseRead(Req r) {
        Praise x = st.praises.get(r.longValue("id", 0));
        if (x != null && st.products.get(x.pid).uid == r.me.id) {
            x.unread = false;
        }
        return obj();
    }

    // ---- talk ----

    Map<String, Object> talkCreate(Req r) {
        Set<Long> members = new LinkedHashSet<>(r.ids("uids"));
        members.add(r.me.id);
        if (members.size() < 2) {
            throw new Fail(201, "不能和自己聊天");
        }
        for (long uid : members) {
            user(uid);
        }
        long pid = Math.max(0, r.longValue("pid", 0));
        if (pid > 0) {
            product(pid);
        }
        Talk t = st.findTalk(members, pid);
        if (t == null) {
            t = new Talk();
            t.tid = st.nextId("talk");
            t.pid = pid;
            t.users = new ArrayList<>(members);
            t.created = Store.now();
            t.lasttime = t.created;
            st.talks.put(t.tid, t);
        }
        return obj("tid", t.tid);
    }

    Map<String, Object> talkSend(Req r) {
        Talk t = talk(r.longValue("tid", 0), r.me);
        String content = r.need("content");
        Message m = new Message();
        m.id = st.nextId("message");
        m.tid = t.tid;
        m.uid = r.me.id;
        m.content = content;
        m.time = Store.now();
        st.messages.add(m);
        t.lasttime = m.time;
        for (long uid : t.users) {
            if (uid != r.me.id) {
                t.unread.merge(uid, 1, Integer::sum);
                st.notify(uid, 8, t.pid, m.id);
            }
        }
        return obj("id", m.id);
    }

    /** mid 0: the newest number messages; mid > 0: number messages older than mid. Ascending. */
    Map<String, Object> talkDetail(Req r) {
        Talk t = talk(r.longValue("tid", 0), r.me);
        List<Message> list = new ArrayList<>();
        for (Message m : st.messages) {
            if (m.tid == t.tid) {
                list.add(m);
            }
        }
        List<Message> pageList = page(list, x -> x.id, r.longValue("mid", 0), r.intValue("number", 0));
        Collections.reverse(pageList);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Message m : pageList) {
            User u = st.users.get(m.uid);
            out.add(obj("id", m.id, "talkid", m.tid, "uid", m.uid, "status", 0, "time", m.time,
                    "content", m.content, "user", obj("name", u.name, "image", u.avatar())));
        }
        return obj("messages", out);
    }

    Map<String, Object> talkList(Req r) {
        long pid = r.longValue("pid", 0);
        List<Talk> mine = new ArrayList<>();
        for (Talk t : st.talks.values()) {
            if (t.users.contains(r.me.id) && (pid <= 0 || t.pid == pid) && st.lastMessage(t.tid) != null) {
                mine.add(t);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Talk t : page(mine, x -> x.tid, r.longValue("tid", 0), r.intValue("number", 0))) {
            Message last = st.lastMessage(t.tid);
            List<Map<String, Object>> involve = new ArrayList<>();
            for (long uid : t.users) {
                involve.add(brief(st.users.get(uid)));
            }
            out.add(obj("talkid", t.tid, "pid", t.pid, "new", t.unread.getOrDefault(r.me.id, 0), "time", t.created,
                    "lasttime", t.lasttime, "status", 0,
                    "message", obj("id", last.id, "uid", last.uid, "content", last.content, "time", last.time),
                    "involve", involve));
        }
        return obj("talks", out);
    }

    Map<String, Object> talkRead(Req r) {
        Talk t = st.talks.get(r.longValue("tid", 0));
        if (t != null && t.users.contains(r.me.id)) {
            t.unread.put(r.me.id, 0);
            for (Notice n : st.notices) {
                Message m = n.type == 8 && n.to == r.me.id ? message(n.ref) : null;
                if (m != null && m.tid == t.tid) {
                    n.read = true;
                }
            }
        }
        return obj();
    }

    /** Unread talk messages: the total and the sender of the newest one. */
    Map<String, Object> talkNew(Req r) {
        int total = 0;
        Message newest = null;
        for (Talk t : st.talks.values()) {
            int unread = t.users.contains(r.me.id) ? t.unread.getOrDefault(r.me.id, 0) : 0;
            total += unread;
            if (unread > 0) {
                for (Message m : st.messages) {
                    if (m.tid == t.tid && m.uid != r.me.id && (newest == null || m.id > newest.id)) {
                        newest = m;
                    }
                }
            }
        }
        User first = newest == null ? null : st.users.get(newest.uid);
        return obj("total", total, "first", obj("name", first == null ? "" : first.name,
                "image", first == null ? "" : first.avatar()));
    }

    // ---- message (notices) ----

    Map<String, Object> noticeJson(Notice n) {
        Product pr = st.products.get(n.pid);
        User owner = pr == null ? null : st.users.get(pr.uid);
        Map<String, Object> d = obj("praiseusername", "", "praiseuserimage", "", "praiseuid", 0, "praisecomment", "",
                "praiseoption", 0, "praisestar", 0, "talkid", 0, "message", "", "talkuserid", 0, "talkusername", "",
                "talkuserimage", "");
        if (n.type == 7) {
            Praise p = st.praises.get(n.ref);
            User u = st.users.get(p.uid);
            d.putAll(obj("praiseusername", u.name, "praiseuserimage", u.avatar(), "praiseuid", u.id,
                    "praisecomment", p.comment, "praiseoption", p.option, "praisestar", p.star));
        } else {
            Message m = message(n.ref);
            User u = st.users.get(m.uid);
            d.putAll(obj("talkid", m.tid, "message", m.content, "talkuserid", u.id, "talkusername", u.name,
                    "talkuserimage", u.avatar()));
        }
        return obj("id", n.id, "type", n.type, "time", n.time, "pid", n.pid,
                "image", pr == null || pr.img.isEmpty() ? "" : pr.img.get(0), "title", pr == null ? "" : pr.title,
                "publisherid", pr == null ? 0 : pr.uid, "publishername", owner == null ? "" : owner.name,
                "description", d);
    }

    List<Notice> unreadNotices(User me, Set<Long> types) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : st.notices) {
            if (n.to == me.id && !n.read && (types.isEmpty() || types.contains((long) n.type))) {
                out.add(n);
            }
        }
        return out;
    }

    Map<String, Object> messageList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Notice> unread = unreadNotices(r.me, new HashSet<>(r.ids("type")));
        for (Notice n : page(unread, x -> x.id, r.longValue("messageid", 0), r.intValue("number", 0))) {
            out.add(noticeJson(n));
        }
        return obj("messages", out);
    }

    Map<String, Object> messageRead(Req r) {
        int type = r.intValue("type", -1);
        if (type == 0) {
            Set<Long> ids = new HashSet<>(r.ids("id"));
            for (Notice n : st.notices) {
                if (n.to == r.me.id && ids.contains(n.id)) {
                    n.read = true;
                }
            }
        } else if (type == 1) {
            long pid = r.longValue("pid", 0);
            for (Notice n : st.notices) {
                if (n.to == r.me.id && n.pid == pid) {
                    n.read = true;
                }
            }
            Product p = st.products.get(pid);
            for (Praise x : st.praises.values()) {
                if (p != null && p.uid == r.me.id && x.pid == pid) {
                    x.unread = false;
                }
            }
        } else {
            throw new Fail(201, "参数错误 type");
        }
        return obj();
    }

    Map<String, Object> messageNews(Req r) {
        List<Notice> unread = unreadNotices(r.me, Set.of());
        User first = null;
        if (!unread.isEmpty()) {
            Notice n = unread.get(unread.size() - 1);
            first = st.users.get(n.type == 7 ? st.praises.get(n.ref).uid : message(n.ref).uid);
        }
        return obj("total", unread.size(), "first", obj("name", first == null ? "" : first.name,
                "image", first == null ? "" : first.avatar()));
    }

    // ---- tag ----

    Map<String, Object> tagRecommend(Req r) {
        int type = r.intValue("type", 0);
        long cursor = r.longValue("id", 0);
        int number = r.intValue("number", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tag t : st.tags.values()) {
            if ((type != 1 && type != 2 || t.type == type) && t.id > cursor && (number <= 0 || out.size() < number)) {
                out.add(tagJson(t, 0, r.me));
            }
        }
        return obj("tags", out);
    }

    Map<String, Object> tagsOfUser(Req r) {
        long uid = r.longValue("uid", 0);
        User u = uid > 0 ? user(uid) : r.me;
        long cursor = r.longValue("id", 0);
        int number = r.intValue("number", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : u.tags) {
            if (id > cursor && (number <= 0 || out.size() < number)) {
                out.add(tagJson(st.tags.get(id), u.id, r.me));
            }
        }
        return obj("tags", out);
    }

    Map<String, Object> tagAdd(Req r) {
        Tag t = st.tags.get(r.longValue("tagid", 0));
        if (t == null) {
            throw new Fail(203, "标签不存在");
        }
        r.me.tags.add(t.id);
        return obj();
    }

    Map<String, Object> tagDelete(Req r) {
        r.me.tags.remove(r.longValue("tagid", 0));
        return obj();
    }

    // ---- sys ----

    Map<String, Object> sysAppUpdate(Req r) {
        String[] u = st.appUpdate;
        return obj("update", u[0], "force", Integer.parseInt(u[1]), "description", u[2], "url", u[3]);
    }

    Map<String, Object> sysFeedback(Req r) {
        String text = r.need("description");
        st.feedback.add(Json.write(obj("type", r.intValue("type", 0), "uid", r.me == null ? 0 : r.me.id,
                "description", text, "time", Store.now())));
        return obj();
    }

    Map<String, Object> sysAddPush(Req r) {
        String token = r.text("pushtoken") == null ? "" : r.text("pushtoken");
        String uuid = r.text("uuid") == null ? "" : r.text("uuid");
        if (token.isEmpty()) {
            st.pushTokens.remove(uuid);
        } else {
            st.pushTokens.put(uuid, token + (r.me == null ? "" : "|" + r.me.id));
        }
        return obj();
    }

    // ---- image ----

    Map<String, Object> imageToken(Req r) {
        String policy = Json.write(obj("scope", "zanzan", "deadline", Store.now() + 3600, "uid", r.me.id));
        String token = "zzstub:" + Store.randomHex(12) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        st.uploadTokens.add(token);
        return obj("token", token);
    }

    /** Images whose key, file name, seed words or question titles contain the word; offset paging. */
    Map<String, Object> imageSearch(Req r) {
        String word = r.text("word") == null ? "" : r.text("word").trim().toLowerCase();
        long offset = Math.max(0, r.longValue("location", 0));
        List<Image> hits = new ArrayList<>();
        for (Image img : st.images.values()) {
            if (!img.contentType.startsWith("image/")) {
                continue;
            }
            String words = img.words.toLowerCase();
            boolean match = word.isEmpty();
            for (String w : word.split("\\s+")) {
                match |= !w.isEmpty() && words.contains(w);
            }
            if (match) {
                hits.add(img);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (long i = offset; i < hits.size() && out.size() < SEARCH_PAGE; i++) {
            String url = baseUrl + "/img/" + hits.get((int) i).key;
            out.add(obj("thumb", obj("url", url), "origin", obj("url", url)));
        }
        return obj("location", Math.max(1, offset + out.size()), "images", out);
    }
}
