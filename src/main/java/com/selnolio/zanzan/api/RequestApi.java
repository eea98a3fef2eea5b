/*
 * Turns each app-level server call into a form-parameter request and queues it on the shared
 * Volley queue held by RequestQueueHolder. Every method builds a fresh HashMap of string values,
 * appends its path to ApiConfig.baseUrl, wraps the caller's listeners through createRequest and
 * adds the result to the queue. Each method therefore returns before any reply, and results arrive
 * only through the listeners. Lists travel as one comma-joined string. The product and profile
 * calls that carry images first send entries that are not http URLs to a background upload, and
 * their upload callback continues from there.
 */
package com.selnolio.zanzan.api;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.selnolio.zanzan.RequestQueueHolder;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestApi {

    /**
     * number, areaid and pid are sent as decimal strings whatever their values, with no filtering
     * of zero or negative numbers.
     */
    public static void fetchProductsByArea(int number, int areaid, long pid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/product/getproductbyarea";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", String.valueOf(number));
        params.put("areaid", String.valueOf(areaid));
        params.put("pid", String.valueOf(pid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Posts to the same path as fetchRandomWarehouseItemsWithLogin, with the same type and number
     * keys but no loginkey.
     */
    public static void fetchRandomWarehouseItems(int type, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/warehouse/random";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchFriendApplies(int number, long aid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/applys";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", String.valueOf(number));
        // The aid argument travels under the key id.
        params.put("id", String.valueOf(aid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchUserPraises(long id, int number, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/praise/getuserpraise";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("number", String.valueOf(number));
        // All three values are sent unconditionally, each as a decimal string.
        params.put("type", String.valueOf(type));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchProductPraises(long pid, int type, long id, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/praise/getproductpraise";
        HashMap<String, String> params = new HashMap<String, String>();
        // pid and id are separate keys here, and all four values are always sent.
        params.put("pid", String.valueOf(pid));
        params.put("type", String.valueOf(type));
        params.put("id", String.valueOf(id));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchProductDetail(long pid, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/product/detail";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", String.valueOf(pid));
        // Both pid and type are always sent.
        params.put("type", String.valueOf(type));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void addPraise(long pid, int option, String comment, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/praise/add";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", String.valueOf(pid));
        params.put("option", String.valueOf(option));
        // A null or empty comment leaves the key out entirely rather than sending an empty string.
        if (comment != null && comment.length() > 0) {
            params.put("comment", comment);
        }
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchTalkList(long pid, long tid, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/list";
        HashMap<String, String> params = new HashMap<String, String>();
        // number, tid and pid are all sent regardless of value.
        params.put("number", String.valueOf(number));
        params.put("tid", String.valueOf(tid));
        params.put("pid", String.valueOf(pid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void starUser(long pid, long sid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/praise/star";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", String.valueOf(pid));
        // The sid argument is sent under the key uid.
        params.put("uid", String.valueOf(sid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchUserInfo(long uid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/user/getuserinfo";
        HashMap<String, String> params = new HashMap<String, String>();
        // With a uid of 0 or below no key is added, so fetchUserInfo(0, ...) posts an empty map.
        if (uid > 0) {
            params.put("uid", String.valueOf(uid));
        }
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void sendTalk(long tid, String talk, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/send";
        HashMap<String, String> params = new HashMap<String, String>();
        // content is put exactly as given, and tid is always sent.
        params.put("content", talk);
        params.put("tid", String.valueOf(tid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //编辑个人信息
    public static void editProfile(long uid, String name, List<String> images, int sex, String sig, String location, String birthday,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Only non-null strings and a positive sex are added, so a null field or a sex of 0 leaves
        // that key out of the request; uid is always sent.
        String url = ApiConfig.baseUrl + "/user/editprofile";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        if (name != null) {
            params.put("name", name);
        }
        if (sex > 0) {
            params.put("sex", String.valueOf(sex));
        }
        if (sig != null) {
            params.put("sig", sig);
        }
        if (location != null) {
            params.put("position", location);
        }
        if (birthday != null) {
            params.put("birthday", birthday);
        }

        // The images are copied into tempImages, so the upload callback and the join below work on
        // this copy and the caller's list is not handed on. A null list yields an empty copy, and
        // the request then goes out with no image key.
        ArrayList<String> tempImages = new ArrayList<String>();
        if (images != null) {
            tempImages.addAll(images);
        }

        if (tempImages != null && tempImages.size() > 0) {
            ArrayList<String> upfiles = new ArrayList<String>();
            // Entries that CommonUtils.isHttpUrl rejects are gathered as files to upload; for
            // example, one URL plus one non-URL entry yields a single-entry upfiles.
            for (String image : tempImages) {
                if (!CommonUtils.isHttpUrl(image)) {
                    upfiles.add(image);
                }
            }

            if (upfiles != null && upfiles.size() > 0) {
                // When there is at least one file to upload, no request is queued here;
                // ImageUploadCallback is given the full copied list, the params map, the url and
                // both listeners.
                startImageUpload(upfiles, new ImageUploadCallback(tempImages, params, url, listener, errorListener));
            } else {
                //不需要上传图片
                if (tempImages != null && tempImages.size() > 0) {
                    //凤后台图片字符串
                    StringBuilder images_str = new StringBuilder();
                    images_str.append(tempImages.get(0));
                    for (int i = 1; i < tempImages.size(); i++) {
                        images_str.append(",").append(tempImages.get(i));
                    }
                    // Profile images use the key image and carry no count, unlike uploadProduct's
                    // imgurls and imagecount; for example, two URLs a and b become "a,b".
                    params.put("image", images_str.toString());
                }
                MapMultipartRequest request = createRequest(url, listener, errorListener, params);
                RequestQueueHolder.getRequestQueue().add(request);
            }
        } else {
            MapMultipartRequest request = createRequest(url, listener, errorListener, params);
            RequestQueueHolder.getRequestQueue().add(request);
        }
    }

    public static void createNewTalk(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/new";
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends an empty parameter map, so the path alone selects the action.
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //获取推荐标签列表
    public static void fetchRecommendTags(String loginKey, int id, int number, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/tag/recommend";
        HashMap<String, String> params = new HashMap<String, String>();
        // loginKey is put as given; HashMap accepts a null value, so a null key is stored rather
        // than skipped.
        params.put("loginkey", loginKey);
        params.put("id", String.valueOf(id));
        params.put("number", String.valueOf(number));
        params.put("type", String.valueOf(type));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //上传宝物
    //tags 按位标记，0x01、0x02、0x04 分别对应标签 1、2、3
    public static void uploadProduct(String title, int price, int tags, int type, List<String> imgs, long pid, long topicid, int location_id,
                                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // imgs must not be null, because addAll reads it before any check. The copy in upfiles is
        // what ProductImageUploader later rewrites in place, so the caller's list keeps its
        // original entries.
        String url = ApiConfig.baseUrl + "/product/upload";
        //上传的图片
        ArrayList<String> upfiles = new ArrayList<String>();
        upfiles.addAll(imgs);

        //上传的数据
        HashMap<String, String> params = new HashMap<String, String>();
        // title, price, type and areaid are sent on every path through this method, and
        // location_id travels as areaid.
        params.put("title", title);
        params.put("price", String.valueOf(price));
        params.put("type", String.valueOf(type));
        params.put("areaid", String.valueOf(location_id));
        // pid and topicid are added only when positive, so 0 leaves each key out.
        if (pid > 0) {
            params.put("pid", String.valueOf(pid));
        }
        if (topicid > 0) {
            params.put("topicid", String.valueOf(topicid));
        }
        // For example, tags 5 (0x01|0x04) passes the first and third tests, giving tag_list
        // ["1","3"] and tags "1,3". Bits above 0x04 are not tested, so tags 8 is positive yet
        // produces an empty tag_list and no tags key.
        if (tags > 0) {
            ArrayList<String> tag_list = new ArrayList<String>();
            if ((tags & 0x01) > 0) {
                tag_list.add(String.valueOf(1));
            }
            if ((tags & 0x02) > 0) {
                tag_list.add(String.valueOf(2));
            }
            if ((tags & 0x04) > 0) {
                tag_list.add(String.valueOf(3));
            }

            if (tag_list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(tag_list.get(0));
                for (int i = 1; i < tag_list.size(); i++) {
                    sb.append(",").append(tag_list.get(i));
                }
                params.put("tags", sb.toString());
            }
        }

        if (upfiles != null && upfiles.size() > 0) {
            ArrayList<String> tmp = new ArrayList<String>();
            for (String str : upfiles) {
                // Only entries that isHttpUrl rejects go into tmp, the upload list, while upfiles
                // keeps every entry in its original order for ProductImageUploader to fill in.
                if (!CommonUtils.isHttpUrl(str)) {
                    tmp.add(str);
                }
            }

            if (tmp != null && tmp.size() > 0) {
                // The uploader receives the whole list and the params map, and startImageUpload
                // receives only the entries to send. The request itself is built later in
                // ProductImageUploader.onSuccess, or the error listener gets null through its
                // onFailure.
                ProductImageUploader up = new ProductImageUploader(upfiles, params, url, listener, errorListener);
                startImageUpload(tmp, up);
            } else {
                //不需要上传图片
                if (upfiles != null && upfiles.size() > 0) {
                    //凤后台图片字符串
                    StringBuilder images_str = new StringBuilder();
                    images_str.append(upfiles.get(0));
                    for (int i = 1; i < upfiles.size(); i++) {
                        images_str.append(",").append(upfiles.get(i));
                    }
                    params.put("imgurls", images_str.toString());
                }
                // With nothing to upload, imagecount counts every entry; for example, two URLs
                // send imgurls "a,b" and imagecount "2".
                params.put("imagecount", String.valueOf(upfiles.size()));

                MapMultipartRequest request = createRequest(url, listener, errorListener, params);
                RequestQueueHolder.getRequestQueue().add(request);
            }
        } else {
            // An empty image list still sends imagecount "0", with no imgurls key.
            params.put("imagecount", String.valueOf(0));
            MapMultipartRequest request = createRequest(url, listener, errorListener, params);
            RequestQueueHolder.getRequestQueue().add(request);
        }
    }

    public static void fetchRandomWarehouseItemsWithLogin(String loginKey, int type, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/warehouse/random";
        HashMap<String, String> params = new HashMap<String, String>();
        // loginkey is the only key added beyond those of fetchRandomWarehouseItems.
        params.put("loginkey", loginKey);
        params.put("type", String.valueOf(type));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void sendVerificationCode(String mobile, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/user/sendcode";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //获取消息列表
    //@param type 为空时不传
    public static void fetchMessageList(String type, long mid, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/message/list";
        HashMap<String, String> params = new HashMap<String, String>();
        // mid travels as messageid, and both it and number are always sent.
        params.put("messageid", String.valueOf(mid));
        params.put("number", String.valueOf(number));
        if (type != null && type.length() > 0) {
            params.put("type", type);
        }
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void searchImages(String word, long location, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/image/search";
        HashMap<String, String> params = new HashMap<String, String>();
        // word is put as given, and location is sent as a decimal string.
        params.put("word", word);
        params.put("location", String.valueOf(location));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void checkUser(String mobile, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/user/check";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //@param type 1=密码 2=验证码
    public static void login(String mobile, String pwd, String code, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/user/login";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        // Only the credential that matches type is sent: type 1 with a non-null pwd adds password,
        // type 2 with a non-null code adds code, and any other type sends just mobile and type.
        // For example, type 2 with both values set never sends the password.
        if (type == 1 && pwd != null) {
            params.put("password", pwd);
        }
        if (type == 2 && code != null) {
            params.put("code", code);
        }
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //appupdate
    public static void checkAppUpdate(String os, String version, String uuid, String channel, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/appupdate";
        HashMap<String, String> params = new HashMap<String, String>();
        // All four strings are put as given; a null value is stored in the map rather than
        // skipped.
        params.put("os", os);
        params.put("version", version);
        params.put("uuid", uuid);
        params.put("channel", channel);
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void markMessagesRead(List<Long> ids, long pid, int type, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/message/read";
        HashMap<String, String> params = new HashMap<String, String>();
        // type picks the form of the request. Type 1 adds pid, and type 0 with a non-empty ids
        // list adds the ids joined, so [3, 7] becomes "3,7". Any other type, or type 0 with no
        // ids, sends only type.
        params.put("type", String.valueOf(type));
        if (type == 1) {
            params.put("pid", String.valueOf(pid));
        }
        if (type == 0 && ids != null && ids.size() > 0) {
            //消息ID
            StringBuilder messagesIds = new StringBuilder();
            messagesIds.append(ids.get(0));
            for (int i = 1; i < ids.size(); i++) {
                messagesIds.append(",").append(ids.get(i));
            }
            params.put("id", messagesIds.toString());
        }
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void createTalk(List<Long> friends, long pid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/create";
        HashMap<String, String> params = new HashMap<String, String>();
        //uid1,uid2
        if (friends != null && friends.size() > 0) {
            StringBuilder uids = new StringBuilder();
            uids.append(friends.get(0));
            for (int i = 1; i < friends.size(); i++) {
                uids.append(",").append(friends.get(i));
            }
            params.put("uids", uids.toString());
        }
        // A null or empty friends list still sends the request, with pid but no uids key.
        params.put("pid", String.valueOf(pid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void addFriends(List<Long> friends, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/add";
        HashMap<String, String> params = new HashMap<String, String>();
        // When the list is null or empty, no request is built, so neither listener is called.
        if (friends != null && friends.size() > 0) {
            StringBuilder uids = new StringBuilder();
            uids.append(friends.get(0));
            for (int i = 1; i < friends.size(); i++) {
                uids.append(",").append(friends.get(i));
            }
            params.put("friends", uids.toString());
            MapMultipartRequest request = createRequest(url, listener, errorListener, params);
            RequestQueueHolder.getRequestQueue().add(request);
        }
    }

    static MapMultipartRequest createRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                             Map<String, String> params) {
        // This only wraps the listeners: ResponseHandler takes the listener together with the url,
        // and DelegatingErrorListener takes the error listener. The returned request is not
        // queued, so every caller, ProductImageUploader included, adds it to the
        // RequestQueueHolder queue itself.
        ResponseHandler handler = new ResponseHandler(listener, errorListener, url);
        DelegatingErrorListener errorHandler = new DelegatingErrorListener(errorListener);
        return new MapMultipartRequest(url, handler, errorHandler, params);
    }

    public static void deleteFriends(List<Long> friends, Response.Listener<String> listener, Response.ErrorListener errorListener) {

        String url = ApiConfig.baseUrl + "/relation/delete";
        HashMap<String, String> params = new HashMap<String, String>();
        // As in addFriends, a null or empty list means no request is built and neither listener is
        // called.
        if (friends != null && friends.size() > 0) {
            StringBuilder uids = new StringBuilder();
            uids.append(friends.get(0));
            for (int i = 1; i < friends.size(); i++) {
                uids.append(",").append(friends.get(i));
            }
            params.put("friends", uids.toString());
            MapMultipartRequest request = createRequest(url, listener, errorListener, params);
            RequestQueueHolder.getRequestQueue().add(request);
        }

    }

    private static void startImageUpload(List<String> images, UploadCallback callback) {
        // The same list is passed as both of UploadCheckTask's first two arguments. The task runs
        // on AsyncTask's shared thread pool rather than the default serial executor, so it does
        // not wait behind other AsyncTasks, and this method returns at once.
        new UploadCheckTask(images, images, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static void fetchFriends(long uid, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/friends";
        HashMap<String, String> params = new HashMap<String, String>();
        // uid travels under the key id.
        params.put("id", String.valueOf(uid));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void createInterpose(long pid, int type, String text, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/interpose/create";
        HashMap<String, String> params = new HashMap<String, String>();
        // type goes out as power and text as detail.
        params.put("pid", String.valueOf(pid));
        params.put("power", String.valueOf(type));
        params.put("detail", text);
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchTalkDetail(long tid, long mid, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/detail";
        HashMap<String, String> params = new HashMap<String, String>();
        // tid, mid and number are always sent, each as its own key.
        params.put("tid", String.valueOf(tid));
        params.put("mid", String.valueOf(mid));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void markTalkRead(long tid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/read";
        HashMap<String, String> params = new HashMap<String, String>();
        // Posts tid to /talk/read, the same path and params that markTalkAsRead sends.
        params.put("tid", String.valueOf(tid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void setFriendNote(long friendUid, String note, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/setnote";
        HashMap<String, String> params = new HashMap<String, String>();
        // friendUid travels as uidtwo and the note as name.
        params.put("uidtwo", String.valueOf(friendUid));
        params.put("name", note);
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //获取用户设置的好友备注名
    public static void fetchFriendNotes(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/getnote";
        // Sends an empty map, so no user id is part of this request.
        HashMap<String, String> params = new HashMap<String, String>();
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void registerPush(String pushToken, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/addpush";
        HashMap<String, String> params = new HashMap<String, String>();
        // pushos is always "1" and topic is the fixed string zanzan; only the token varies from
        // call to call.
        params.put("pushos", String.valueOf(1));
        params.put("pushtoken", pushToken);
        params.put("topic", "zanzan");
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    //先获取上传 token，再上传图片
    static void uploadImagesWithCallback(List<String> images, final UploadCallback callback) {
        // The TokenListener holds the callback and also takes the token request's errors.
        TokenListener listener = new TokenListener(images, callback);
        // This returns once the token request is queued; the images and the callback stay with
        // TokenListener.
        fetchQiniuToken(listener, listener);
    }

    public static void fetchUserProducts(long uid, long pid, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/product/getproductbyuser";
        HashMap<String, String> params = new HashMap<String, String>();
        // uid, pid and number are all sent, even when zero.
        params.put("uid", String.valueOf(uid));
        params.put("pid", String.valueOf(pid));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void approveFriend(long apply, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/relation/approve";
        HashMap<String, String> params = new HashMap<String, String>();
        // The apply argument goes out under the key uid.
        params.put("uid", String.valueOf(apply));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchSystemStatus(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/status";
        HashMap<String, String> params = new HashMap<String, String>();
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void submitFeedbackType0(String text, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/feedback";
        HashMap<String, String> params = new HashMap<String, String>();
        // submitFeedbackType0, submitFeedbackType1 and submitFeedbackType2 differ only in the
        // literal type value sent with the description.
        params.put("description", text);
        params.put("type", "0");
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchUserTags(long uid, long sortId, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/tag/getusertags";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        // sortId travels under the key id.
        params.put("id", String.valueOf(sortId));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void readPraise(long id, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/praise/read";
        HashMap<String, String> params = new HashMap<String, String>();
        // id is always sent, as a decimal string.
        params.put("id", String.valueOf(id));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchQiniuToken(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/image/qntoken";
        // Posts no parameters; uploadImagesWithCallback calls this as the first step before images
        // are sent.
        HashMap<String, String> params = new HashMap<String, String>();
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void submitFeedbackType2(String text, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/feedback";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("description", text);
        params.put("type", "2");
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchProductsByLabel(long id, long productId, int number, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/product/getproductbylabel";
        HashMap<String, String> params = new HashMap<String, String>();
        // id travels as labelid and productId as pid.
        params.put("labelid", String.valueOf(id));
        params.put("pid", String.valueOf(productId));
        params.put("number", String.valueOf(number));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void markTalkAsRead(long tid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/talk/read";
        HashMap<String, String> params = new HashMap<String, String>();
        // The request built here matches the one built by markTalkRead.
        params.put("tid", String.valueOf(tid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchMessageNews(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/message/news";
        // Sends an empty map.
        HashMap<String, String> params = new HashMap<String, String>();
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void submitFeedbackType1(String text, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/sys/feedback";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("description", text);
        params.put("type", "1");
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void addTagToUser(long id, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/tag/addtagtouser";
        HashMap<String, String> params = new HashMap<String, String>();
        // The tag id is sent as tagid, the same key that removeTagFromUser uses.
        params.put("tagid", String.valueOf(id));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void fetchComers(long uid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/user/getcomers";
        HashMap<String, String> params = new HashMap<String, String>();
        // uid is always sent, even when zero.
        params.put("uid", String.valueOf(uid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    public static void removeTagFromUser(long tid, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.baseUrl + "/tag/deletetagtouser";
        HashMap<String, String> params = new HashMap<String, String>();
        // The tid argument is sent under the key tagid.
        params.put("tagid", String.valueOf(tid));
        MapMultipartRequest request = createRequest(url, listener, errorListener, params);
        RequestQueueHolder.getRequestQueue().add(request);
    }

}
