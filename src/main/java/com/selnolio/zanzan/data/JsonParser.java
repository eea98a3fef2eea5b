/*
 * Static methods turn JSON text from the server into the app's model objects: login profile,
 * answers, talks, messages, friends, visitors, notes, tags, gallery pages, questions and their
 * options, notifications, list summaries and splash clips. Each public method parses one response
 * with org.json, walks one named array or object, and fills a new model per entry. parseComment
 * and parseUserBriefs are helpers that other methods call for nested arrays. Nearly all of them
 * return null on null input or on any JSONException, after printing the stack trace. Besides the
 * wire fields, each model gets the same values copied into alias fields that the screens read, so
 * a new wire field is seen only once it is also copied into the alias the screen reads.
 */
package com.selnolio.zanzan.data;

import android.text.Html;

import com.selnolio.zanzan.data.dbContent.LocalMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No fields exist, so the methods share no state and can be called in any order from any thread.
 */
public class JsonParser {
	/**
	 * Returns null for null input or when "loginkey", "name" or "need" is missing or has the wrong
	 * type; every other key is optional.
	 */
	public static UserProfile parseLoginInfo(String json) {
		if (null != json) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				UserProfile result = new UserProfile();
				result.loginKey = jsonObject.getString("loginkey");
				// fromHtml decodes markup and entities, so "&amp;" is stored as "&".
				result.userName = Html.fromHtml(jsonObject.getString("name"))
						.toString();
				// A missing uid gives 0, and the same number goes into uid, serverId and userId.
				result.uid = result.serverId = result.userId = jsonObject.optLong("uid", 0);
				result.iconString = jsonObject.optString("image");
				// On Android optString returns a string and not null, so this branch runs for
				// every response, even one without "image".
				if (null != result.iconString) {
					// optString gives "" for a missing image, and "".split(",") yields one empty
					// element, so icon becomes "" and iconList holds one "". For
					// "a.jpg,b.jpg", icon is "a.jpg" and iconList holds both.
					String[] tempArray = result.iconString.split(",");
					if (null != tempArray) {
						result.icon = tempArray[0];
						for (String image : tempArray) {
							result.iconList.add(image);
						}
					}
				}
				// getBoolean accepts a JSON boolean or the strings "true" and "false"; anything
				// else throws, and the whole login parse returns null.
				result.profileUpdateRequired = jsonObject.getBoolean("need");
				return result;

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * Turns one entry of "optionComments" or "optionVotes" into an Answer; parseProductDetail,
	 * parseOptionComments and parseOptionVotes call it and drop the null it returns on any missing
	 * required key.
	 */
	private static Answer parseComment(JSONObject jsonObject) {
		Answer answer = null;
		if (null != jsonObject) {
			try {
				answer = new Answer();
				answer.id = jsonObject.getLong("id");
				answer.pid = jsonObject.getLong("pid");
				answer.option = jsonObject.getInt("option");
				// isNull is true both for a missing key and for JSON null, so in either case
				// comment keeps the Answer's default.
				if (!jsonObject.isNull("comment"))
					answer.comment = jsonObject.getString("comment");
				answer.star = jsonObject.getInt("star");
				answer.createTime = jsonObject.getLong("createtime");

				// getJSONObject throws when "user" is missing or is not an object, so an entry
				// without a user yields null.
				JSONObject userObject = jsonObject.getJSONObject("user");
				if (null != userObject) {
					answer.uid = userObject.getLong("uid");
					answer.name = userObject.getString("name");
					String imageString = userObject.optString("image");
					if (null != imageString) {
						String[] tempArray = imageString.split(",");
						if (null != tempArray && tempArray.length > 0)
							answer.image = tempArray[0];
					}
					answer.sex = userObject.getInt("sex");
				}
				// Any positive "new" marks the answer unread; 0 or a negative number leaves it
				// read.
				answer.isNew = jsonObject.getInt("new") > 0 ? true : false;
				// "talk" is optional; without it talkId and lastMessage keep their defaults.
				JSONObject talkObject = jsonObject.optJSONObject("talk");
				if (null != talkObject) {
					// Inside a talk object, a missing talkid gives -1 and a missing lastmessage
					// gives null.
					answer.talkId = talkObject.optLong("talkid", -1);
					answer.lastMessage = talkObject.optString("lastmessage",
							null);
				}
				// the detail screens read the entry under these names
				answer.userId = answer.uid;
				answer.userName = answer.nickname = answer.userNickname = answer.content = answer.name;
				answer.avatarUrl = answer.avatar = answer.userAvatar = answer.image;
				answer.gender = answer.userGender = answer.sex;
				answer.vote = answer.voteState = answer.voteType = answer.option;
				answer.remark = answer.quote = answer.comment;
				answer.starred = answer.starStatus = answer.star;
				answer.unread = answer.isNew;
				answer.replyId = answer.questionId = answer.questionPid = answer.pid;
				return answer;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns an empty list, not null, for a null array; it is used for the "involve" array of
	 * each talk.
	 */
	public static List<TalkParticipant> parseUserBriefs(JSONArray jsonArray) {
		List<TalkParticipant> result = new ArrayList<TalkParticipant>();
		if (null == jsonArray)
			return result;
		try {
			// One try wraps the whole loop, so an entry that fails ends the loop but the
			// participants parsed before it stay in the returned list.
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				TalkParticipant tp = new TalkParticipant();
				tp.id = jsonObject.getLong("id");
				String imageString = jsonObject.optString("image");
				if (null != imageString) {
					String[] tempArray = imageString.split(",");
					if (null != tempArray && tempArray.length > 0)
						tp.image = tempArray[0];
				}

				// Names are HTML-decoded here; the image keeps only the part before the first
				// comma.
				tp.name = Html.fromHtml(jsonObject.getString("name")).toString();
				result.add(tp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Despite the name, fills a QuestionDetail with a user's profile; returns null for null input
	 * or when any required key (the four counts, id, mobile, name, sig, sex, complete, position)
	 * is missing.
	 */
	public static QuestionDetail parseUserProfile(String json) {
		QuestionDetail qd = null;
		if (null != json) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				qd = new QuestionDetail();

				qd.commentCount = jsonObject.getInt("commentcount");
				qd.voteCount = jsonObject.getInt("votecount");
				qd.starCount = jsonObject.getInt("starcount");
				qd.outCount = jsonObject.getInt("outcount");

				qd.id = jsonObject.getLong("id");
				qd.mobile = jsonObject.getString("mobile");
				qd.name = Html.fromHtml(jsonObject.getString("name")).toString();
				qd.imageString = jsonObject.optString("image");
				if (null != qd.imageString) {
					String[] tempArray = qd.imageString.split(",");
					if (null != tempArray && tempArray.length > 0) {
						qd.firstImage = tempArray[0];
						for (String temp : tempArray) {
							qd.imageList.add(temp);
						}
					}
				}
				qd.signature = jsonObject.getString("sig");
				qd.sex = jsonObject.getInt("sex");
				// Missing tag gives "" and missing tagid gives 0.
				qd.tag = jsonObject.optString("tag");
				qd.tagId = jsonObject.optLong("tagid");
				// birthday, age, verification and reverse are read only when present, so otherwise
				// the defaults of QuestionDetail stay.
				if (jsonObject.has("birthday"))
					qd.birthday = jsonObject.optString("birthday");
				if (jsonObject.has("age"))
					qd.age = jsonObject.getString("age");
				// complete is true for any positive number.
				qd.complete = jsonObject.getInt("complete") > 0 ? true : false;

				if (jsonObject.has("verification"))
					qd.verification = jsonObject.getInt("verification");
				if (jsonObject.has("reverse"))
					qd.reverse = jsonObject.getInt("reverse");

				// a comma-separated position keeps only its second part
				String position = jsonObject.getString("position");
				// "Region,City" becomes "City", and "a,b,c" becomes "b". "a," splits into one
				// element only, so it stays "a,". A value without a comma is kept as it is.
				if (null != position && position.length() > 0
						&& position.indexOf(',') >= 0) {
					String[] arrPosition = position.split(",");
					if (null != arrPosition && arrPosition.length > 1) {
						position = arrPosition[1];
					}
				}
				qd.position = position;
				// the same values under the names the profile screens read
				qd.nickname = qd.userName = qd.name;
				qd.avatar = qd.avatarUrl = qd.icon = qd.firstImage;
				qd.content = qd.signature;
				qd.gender = qd.sex;
				qd.city = qd.location = qd.position;
				qd.phone = qd.mobile;
				qd.userId = qd.uid = qd.id;
				// the profile screens (ui.personal) read the relation and the photos under these names
				qd.relation = qd.verification;
				// tags and photos refer to the very same list object as imageList, so adding to or
				// clearing one changes all three.
				qd.tags = qd.photos = qd.imageList;
				return qd;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns null for null input or when the response has no "tags" array; each entry may carry
	 * any subset of the keys.
	 */
	public static List<TagItem> parseTags(String json) {
		List<TagItem> result = null;
		if (null != json) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray ja = jsonObject.getJSONArray("tags");
				if (null == ja)
					return null;
				result = new ArrayList<TagItem>();
				for (int i = 0; i < ja.length(); ++i) {
					JSONObject tempObject = ja.getJSONObject(i);
					TagItem ti = new TagItem();
					// When both "id" and "tagid" are present, tagid wins because it is read
					// second.
					if (tempObject.has("id"))
						ti.id = tempObject.getLong("id");
					if (tempObject.has("tagid"))
						ti.id = tempObject.getLong("tagid");
					if (tempObject.has("type"))
						ti.type = tempObject.getInt("type");
					// Likewise "tagname" overrides "name" when both exist.
					if (tempObject.has("name"))
						ti.name = tempObject.optString("name");
					if (tempObject.has("tagname"))
						ti.name = tempObject.optString("tagname");

					if (tempObject.has("description"))
						ti.description = tempObject.getString("description");
					if (tempObject.has("time"))
						ti.time = tempObject.getLong("time");
					if (tempObject.has("uid"))
						ti.uid = tempObject.getLong("uid");

					if (tempObject.has("check"))
						ti.check = tempObject.getInt("check");
					// A key that is absent leaves that TagItem field at its default.
					result.add(ti);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// result is created before the loop, so an exception in a later entry still returns the
		// tags parsed before it, not null.
		return result;
	}

	/**
	 * Builds an ImageItem from an update check; all four keys are required, otherwise null is
	 * returned.
	 */
	public static ImageItem parseUpdateInfo(String json) {
		if (null != json) {
			try {
				ImageItem result = new ImageItem();
				JSONObject jsonObject = new JSONObject(json);
				result.description = result.message = Html
						.fromHtml(jsonObject.getString("description"))
						.toString();
				// forceUpdate is true for any positive "force".
				result.forceUpdate = jsonObject.getInt("force") > 0 ? true : false;
				// The "update" text is stored as both version and versionName, and the url as both
				// url and downloadUrl.
				result.version = result.versionName = jsonObject.getString("update");
				result.url = result.downloadUrl = jsonObject.getString("url");
				return result;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns null for null input, a missing "talks" array or any failing entry; an empty array
	 * gives an empty list.
	 */
	public static List<Talk> parseTalks(String json) {
		List<Talk> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<Talk>();
			JSONArray jsonArray = jsonObject.getJSONArray("talks");
			if (null != jsonArray) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject item = jsonArray.getJSONObject(i);
					Talk talk = new Talk();
					talk.talkId = item.getLong("talkid");
					talk.newCount = item.getInt("new");
					talk.time = item.getLong("time");
					// isNull covers both absent and JSON null lasttime, so lastTime falls back to
					// time, e.g. time 1000 without lasttime gives lastTime 1000.
					if (!item.isNull("lasttime"))
						talk.lastTime = item.getLong("lasttime");
					else
						talk.lastTime = talk.time;
					talk.status = item.getInt("status");
					// get throws when "message" is absent. A talk whose message is JSON null, a
					// string or a number fails the instanceof test and is left out of the list,
					// not added with empty fields.
					Object m = item.get("message");
					if (m instanceof JSONObject) {
						JSONObject message = (JSONObject) m;
						if (null == message)
							continue;
						// A message without content, or with null content, clears lastMessage to
						// null; otherwise the text is HTML-decoded.
						if (message.has("content") && !message.isNull("content"))
							talk.lastMessage = Html
									.fromHtml(message.getString("content"))
									.toString();
						else
							talk.lastMessage = null;

						// "involve" is required for every talk that is kept; its users are parsed
						// by parseUserBriefs.
						JSONArray jArray = item.getJSONArray("involve");
						talk.participants = parseUserBriefs(jArray);
						result.add(talk);
					}
				}
				// The return sits inside the try, so one failing talk makes the caller get null
				// instead of a partial list.
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "messages" into LocalMessage rows; every key is required and a single failing entry
	 * makes the whole result null.
	 */
	public static List<LocalMessage> parseMessages(String json) {
		List<LocalMessage> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<LocalMessage>();
			JSONArray jsonArray = jsonObject.getJSONArray("messages");
			if (null != jsonArray) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject item = jsonArray.getJSONObject(i);
					LocalMessage m = new LocalMessage();
					m.setTalkMessageId(item.getLong("id"));
					m.setTalkId(item.getLong("talkid"));
					m.setUserId(item.getLong("uid"));
					m.setStatus(item.getInt("status"));
					m.setMessageTime(item.getLong("time"));
					// Content is HTML-decoded, but the user's name two lines below is stored as
					// sent.
					m.setMessageContent(Html.fromHtml(
							item.getString("content")).toString());
					JSONObject user = item.getJSONObject("user");
					m.setUserName(user.getString("name"));
					String imageString = user.optString("image");
					if (null != imageString) {
						String[] tempArray = imageString.split(",");
						if (null != tempArray && tempArray.length > 0)
							m.setUserIcon(tempArray[0]);
					}
					result.add(m);
				}
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input or a missing "friends" array; an empty array gives an empty
	 * list.
	 */
	public static List<Friend> parseFriends(String json) {
		List<Friend> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<Friend>();
			JSONArray jsonArray = jsonObject.getJSONArray("friends");
			if (null != jsonArray && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					// getJSONObject sits outside the inner try, so an element that is not an
					// object still makes the whole result null.
					JSONObject user = jsonArray.getJSONObject(i);
					// The inner try skips only the failing friend, e.g. one entry without "uid"
					// among five gives a list of four.
					try {
						Friend friend = new Friend();
						friend.id = user.getInt("id");
						friend.uid = user.getLong("uid");
						friend.name = Html.fromHtml(user.getString("name"))
								.toString();
						String imageString = user.optString("image");
						if (null != imageString) {
							String[] tempArray = imageString.split(",");
							if (null != tempArray && tempArray.length > 0)
								friend.image = tempArray[0];
						}
						// userName and avatarUrl repeat name and image for the screens that read
						// them.
						friend.userName = friend.name;
						friend.avatarUrl = friend.image;
						result.add(friend);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same pattern as parseFriends over "comers": a bad visitor is skipped, a non-object element
	 * or a missing array gives null.
	 */
	public static List<UserSummary> parseVisitors(String json) {
		List<UserSummary> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<UserSummary>();
			JSONArray jsonArray = jsonObject.getJSONArray("comers");
			if (null != jsonArray && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject user = jsonArray.getJSONObject(i);
					try {
						UserSummary visitor = new UserSummary();
						visitor.uid = user.getLong("uid");
						visitor.name = Html.fromHtml(user.getString("name"))
								.toString();
						String imageString = user.optString("image");
						if (null != imageString) {
							String[] tempArray = imageString.split(",");
							if (null != tempArray && tempArray.length > 0)
								visitor.image = tempArray[0];
						}
						// sex and time are required, so a visitor without them is left out.
						visitor.sex = user.getInt("sex");
						visitor.time = user.getLong("time");
						visitor.userName = visitor.name;
						visitor.avatarUrl = visitor.image;
						result.add(visitor);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps each uid, as a string, to its note name; getString turns a numeric uid 42 into "42".
	 */
	public static Map<String, String> parseNotes(String json) {
		Map<String, String> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);

			JSONArray jsonArray = jsonObject.getJSONArray("notes");
			if (null != jsonArray) {
				result = new HashMap<String, String>();
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject user = jsonArray.getJSONObject(i);
					// Users whose notename is missing or JSON null get no entry at all.
					if (!user.isNull("notename")) {
						String note = user.getString("notename");
						// A uid that appears twice keeps the note read last.
						result.put(user.getString("uid"), note);
					}
				}
				// An empty "notes" array gives an empty map; a missing one gives null.
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input or when "location", "images", or any image's "thumb" or "origin"
	 * is missing.
	 */
	public static Gallery parseGallery(String json) {
		Gallery result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new Gallery();
			result.location = jsonObject.getLong("location");
			// the search screen pages on from here
			result.nextOffset = result.location;
			JSONArray jsonArray = jsonObject.getJSONArray("images");
			List<GalleryImage> gallery = new ArrayList<GalleryImage>();
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject item = jsonArray.getJSONObject(i);
				if (null == item)
					continue;
				GalleryImage image = new GalleryImage();
				// Both objects are required, so one image without "thumb" or "origin" makes the
				// whole page null.
				JSONObject small = item.getJSONObject("thumb");
				JSONObject big = item.getJSONObject("origin");
				if (small != null)
					image.thumbUrl = small.getString("url");
				if (big != null)
					image.originUrl = big.getString("url");
				// the search screen shows the thumb and downloads the origin, or the thumb if that fails
				image.imageUrl = image.thumbUrl;
				image.fallbackUrl = image.originUrl;
				image.url = image.thumbUrl;
				gallery.add(image);
			}
			result.images = gallery;
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "products" into FeedItem rows; only "title" is required per entry, and any failure
	 * makes the whole list null.
	 */
	public static List<FeedItem> parseProducts(String json) {
		List<FeedItem> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<FeedItem>();
			JSONArray jsonArray = jsonObject.getJSONArray("products");
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject item = jsonArray.getJSONObject(i);
				if (null == item)
					continue;
				FeedItem feed = new FeedItem();
				if (item.has("pid"))
					feed.id = item.optLong("pid");
				// When both "pid" and "id" exist, id wins because it is read second.
				if (item.has("id"))
					feed.id = item.optLong("id");
				feed.title = item.getString("title");
				if (item.has("time"))
					feed.time = item.getLong("time");
				// "createtime" likewise overrides "time".
				if (item.has("createtime"))
					feed.time = item.getLong("createtime");
				// img must be an array when present; its first element becomes the image.
				if (item.has("img")) {
					JSONArray arrImages = item.getJSONArray("img");
					if (null != arrImages && arrImages.length() > 0) {
						feed.image = arrImages.getString(0);
					}
				}
				// A string "images" overrides the first entry of "img".
				if (item.has("images")) {
					feed.image = item.getString("images");
				}
				// Missing counts and status give 0 through optInt.
				feed.supportCount = item.optInt("support");
				feed.againstCount = item.optInt("against");
				feed.neutralCount = item.optInt("neutral");
				feed.uid = item.optLong("uid");
				feed.userName = item.optString("userName");
				String imageString = item.optString("userImg");
				if (null != imageString) {
					String[] tempArray = imageString.split(",");
					if (null != tempArray && tempArray.length > 0)
						feed.userImage = tempArray[0];
				}
				feed.status = item.optInt("status");
				feed.newCount = item.optInt("new");
				// participated is true exactly when a "participate" object is present; its option
				// and comment are read only then.
				JSONObject participate = item.optJSONObject("participate");
				if (null != participate) {
					feed.participated = true;
					feed.option = participate.optInt("option");
					feed.comment = participate.optString("comment");
				} else {
					feed.participated = false;
				}
				// the label cards and the detail screens read the question under these names
				feed.upCount = feed.supportCount;
				feed.downCount = feed.againstCount;
				feed.content = feed.title;
				feed.imageUrl = feed.image;
				feed.userId = feed.ownerUid = feed.uid;
				feed.voted = feed.participated;
				feed.goodCount = feed.supportCount;
				feed.badCount = feed.againstCount;
				result.add(feed);
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "options" into ContentItem rows, one per answer the user gave; "product" and "talk"
	 * are both required in every entry.
	 */
	public static List<ContentItem> parseOptions(String json) {
		List<ContentItem> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<ContentItem>();
			JSONArray jsonArray = jsonObject.getJSONArray("options");
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject item = jsonArray.getJSONObject(i);
				if (null == item)
					continue;
				ContentItem feed = new ContentItem();
				feed.id = item.getLong("id");
				feed.uid = item.getLong("uid");
				feed.comment = item.getString("comment");
				feed.option = item.getInt("option");
				feed.star = item.getInt("star");
				feed.createTime = item.getLong("createtime");
				// Within product, pid, the three counts, userName, uid, status, time, title and
				// "img" are required; an empty img array leaves image unset.
				JSONObject product = item.getJSONObject("product");
				if (null != product) {
					feed.productId = product.getLong("pid");
					feed.supportCount = product.getInt("support");
					feed.againstCount = product.getInt("against");
					feed.neutralCount = product.getInt("neutral");
					feed.userName = product.getString("userName");
					String imageString = product.optString("userImg");
					if (null != imageString) {
						String[] tempArray = imageString.split(",");
						if (null != tempArray && tempArray.length > 0)
							feed.userImage = tempArray[0];
					}

					feed.publisherId = product.getLong("uid");
					feed.time = product.getLong("uid");
					feed.status = product.getInt("status");
					feed.time = product.getLong("time");
					feed.title = product.getString("title");
					JSONArray imageArray = product.getJSONArray("img");
					if (null != imageArray && imageArray.length() > 0)
						feed.image = imageArray.getString(0);
				}
				// talkid and new default to 0, but lastmessage is required, so a talk without it
				// makes the whole list null.
				JSONObject talk = item.getJSONObject("talk");
				if (null != talk) {
					feed.talkId = talk.optInt("talkid");
					feed.newCount = talk.optInt("new");
					feed.lastMessage = talk.getString("lastmessage");
				}
				// the lists of ui.mycontentlist read the entry under these names; the other side of
				// the row is the question's publisher
				feed.userId = feed.publisherId;
				feed.questionId = feed.productId;
				feed.questionText = feed.content = feed.title;
				feed.imageUrl = feed.image;
				feed.avatarUrl = feed.userAvatar = feed.userImage;
				feed.vote = feed.option;
				feed.starred = feed.accepted = feed.star;
				feed.goodCount = feed.supportCount;
				feed.badCount = feed.againstCount;
				feed.unreadCount = feed.newCount;
				result.add(feed);
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input or a missing "product" object; inside it every key except
	 * "option" is read with opt methods and defaults to 0 or "".
	 */
	public static Answer2 parseProductDetail(String json) {
		Answer2 result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (null == jsonObject)
				return null;
			JSONObject productObject = jsonObject.getJSONObject("product");
			if (null == productObject)
				return null;
			result = new Answer2();
			result.id = productObject.optLong("pid");
			// Without an "option" object, comments and votes are left unassigned.
			JSONObject optionObject = productObject.optJSONObject("option");
			if (null != optionObject) {
				JSONArray comments = optionObject
						.optJSONArray("optionComments");
				// An empty or missing "optionComments" array also leaves comments unassigned
				// rather than setting an empty list.
				if (null != comments && comments.length() > 0) {
					result.comments = new ArrayList<Answer>();
					for (int i = 0; i < comments.length(); ++i) {
						// Entries that parseComment rejects are dropped; an element that is not an
						// object throws and the whole detail becomes null.
						Answer answer = parseComment(comments.getJSONObject(i));
						if (null != answer)
							result.comments.add(answer);
					}
				}
				JSONArray votes = optionObject.optJSONArray("optionVotes");
				if (null != votes && votes.length() > 0) {
					result.votes = new ArrayList<Answer>();
					for (int i = 0; i < votes.length(); ++i) {
						Answer answer = parseComment(votes.getJSONObject(i));
						if (null != answer)
							result.votes.add(answer);
					}
				}
			}

			result.title = productObject.optString("title");

			result.supportCount = productObject.optInt("support");
			result.againstCount = productObject.optInt("against");
			result.neutralCount = productObject.optInt("neutral");
			// the talk screen's header reads the counts under these names
			result.leftCount = result.supportCount;
			result.rightCount = result.againstCount;

			result.uid = productObject.optLong("uid");
			result.userName = productObject.optString("userName");
			String imageString = productObject.optString("userImg");
			if (null != imageString) {
				String[] tempArray = imageString.split(",");
				if (null != tempArray && tempArray.length > 0)
					result.userImage = tempArray[0];
			}
			result.status = productObject.optInt("status");
			// Only the first "img" element is used; an empty or missing array leaves image unset.
			JSONArray imgArray = productObject.optJSONArray("img");
			if (null != imgArray && imgArray.length() > 0)
				result.image = imgArray.optString(0);
			result.time = productObject.optLong("time");
			// the detail screens and the label cards read the question under these names
			result.pid = result.id;
			result.agreeCount = result.forCount = result.upCount = result.upVotes = result.supportCount;
			result.disagreeCount = result.downCount = result.downVotes = result.againstCount;
			result.neutralVotes = result.neutralCount;
			result.coverName = result.coverUrl = result.imageUrl = result.image;
			result.questionPid = result.authorId = result.ownerId = result.userId = result.uid;
			result.avatarUrl = result.avatar = result.authorAvatar = result.ownerAvatar = result.userImage;
			result.nickname = result.authorName = result.ownerNickname = result.userName;
			result.content = result.title;
			result.createTime = result.time;
			result.deleted = result.status;
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input, a missing "optionComments" array, or an empty one; otherwise a
	 * list without the entries parseComment rejects.
	 */
	public static List<Answer> parseOptionComments(String json) {
		List<Answer> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (null == jsonObject)
				return null;
			JSONArray comments = jsonObject.getJSONArray("optionComments");
			if (null != comments && comments.length() > 0) {
				result = new ArrayList<Answer>();
				for (int i = 0; i < comments.length(); ++i) {
					Answer answer = parseComment(comments.getJSONObject(i));
					if (null != answer)
						result.add(answer);
				}
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as parseOptionComments for the "optionVotes" array, so an empty array also gives null.
	 */
	public static List<Answer> parseOptionVotes(String json) {
		List<Answer> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (null == jsonObject)
				return null;
			JSONArray votes = jsonObject.getJSONArray("optionVotes");
			if (null != votes && votes.length() > 0) {
				result = new ArrayList<Answer>();
				for (int i = 0; i < votes.length(); ++i) {
					Answer answer = parseComment(votes.getJSONObject(i));
					if (null != answer)
						result.add(answer);
				}
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input, a missing or empty "warehouses" array, or any JSON error.
	 */
	public static List<Question> parseWarehouses(String json) {
		List<Question> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray warehouses = jsonObject.getJSONArray("warehouses");
			if (null != warehouses && warehouses.length() > 0) {
				result = new ArrayList<Question>();
				for (int i = 0; i < warehouses.length(); ++i) {
					JSONObject item = warehouses.getJSONObject(i);
					if (null == item)
						continue;
					// details holds a JSON array of exactly two strings
					String deatils = item.getString("details");
					if (null == deatils)
						continue;
					// details is JSON text held inside a string, e.g. "[\"Q\",\"A\"]" gives first
					// "Q" and second "A"; text that is not a valid array throws and the whole
					// result becomes null.
					JSONArray jsonArray = new JSONArray(deatils);
					// An array of one or three strings skips that entry instead of failing.
					if (null == jsonArray || 2 != jsonArray.length())
						continue;
					Question question = new Question();
					question.first = jsonArray.getString(0);
					question.second = jsonArray.getString(1);
					// the guide shows the question and fills in the answer template
					question.content = question.first;
					question.answerTemplate = question.second;
					result.add(question);
				}
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "applys" into FriendApply rows; every key is required and one bad entry makes the
	 * result null.
	 */
	public static List<FriendApply> parseApplies(String json) {
		List<FriendApply> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<FriendApply>();
			JSONArray jsonArray = jsonObject.getJSONArray("applys");
			// An empty "applys" array falls through to return null, not an empty list.
			if (null != jsonArray && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject jApply = jsonArray.getJSONObject(i);
					FriendApply apply = new FriendApply();
					apply.id = jApply.getInt("id");
					apply.uid = jApply.getLong("uid");
					apply.name = Html.fromHtml(jApply.getString("name")).toString();
					String imageString = jApply.optString("image");
					if (null != imageString) {
						String[] tempArray = imageString.split(",");
						if (null != tempArray && tempArray.length > 0)
							apply.image = tempArray[0];
					}
					apply.status = jApply.getInt("status");
					apply.userName = apply.name;
					apply.avatarUrl = apply.image;
					result.add(apply);
				}
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input, a missing "messages" array or any failing entry; an empty array
	 * gives an empty list.
	 */
	public static List<NotificationItem> parseNotifications(String json) {
		List<NotificationItem> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<NotificationItem>();
			JSONArray jsonArray = jsonObject.getJSONArray("messages");
			if (null != jsonArray) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					JSONObject item = jsonArray.getJSONObject(i);
					if (null == item)
						continue;
					NotificationItem notification = new NotificationItem();
					// id, type, time, pid, image, title, publisherid and publishername are
					// required in every notification.
					notification.id = item.getLong("id");
					notification.type = item.getInt("type");
					notification.time = item.getLong("time");
					notification.productId = item.getLong("pid");
					notification.image = item.getString("image");
					notification.title = item.getString("title");
					notification.publisherId = item.getLong("publisherid");
					notification.publisherName = item.getString("publishername");
					JSONObject description = item
							.optJSONObject("description");
					// "description" is optional; without it the praise and talk fields keep their
					// defaults.
					if (null != description) {
						// Inside description, praiseusername, praiseuid, praisecomment and
						// praiseoption are required, while the talk fields default to 0 or "".
						notification.praiseUserName = description
								.getString("praiseusername");
						String imageString = description.optString(
								"praiseuserimage");
						if (null != imageString) {
							String[] tempArray = imageString.split(",");
							if (null != tempArray && tempArray.length > 0)
								notification.praiseUserImage = tempArray[0];
						}
						notification.praiseUid = description.getLong("praiseuid");
						notification.praiseComment = description.getString("praisecomment");
						notification.praiseOption = description.getInt("praiseoption");
						notification.talkId = description.optLong("talkid");
						notification.message = description.optString("message");
						notification.talkUserId = description.optLong("talkuserid");
						notification.talkUserName = description.optString("talkusername");
						String talkImageString = description.optString(
								"talkuserimage");
						if (null != talkImageString) {
							String[] tempArray = talkImageString.split(",");
							if (null != tempArray && tempArray.length > 0)
								notification.talkUserImage = tempArray[0];
						}
						notification.praiseStar = description.optInt("praisestar");
					}
					// the notices list (ui.message) reads the fields under these names
					notification.questionId = notification.productId;
					notification.questionTitle = notification.title;
					notification.questionThumbUrl = notification.talkThumbUrl = notification.image;
					notification.questionContent = notification.praiseComment;
					notification.talkTitle = notification.talkUserName;
					notification.talkContent = notification.message;
					// Type 8 takes the avatar from the talk user; every other type takes it from
					// the praise user.
					notification.avatarUrl = notification.type == 8 ? notification.talkUserImage : notification.praiseUserImage;
					result.add(notification);
				}
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for null input or when "total" or the "first" object is missing; first's name
	 * is required and is not HTML-decoded.
	 */
	public static ListSummary parseSummary(String json) {
		if (null == json)
			return null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (null == jsonObject)
				return null;
			ListSummary summary = new ListSummary();
			summary.total = jsonObject.getInt("total");
			// the main screen's badge reads the same number as count
			summary.count = summary.total;
			JSONObject first = jsonObject.getJSONObject("first");
			if (null != first) {
				summary.firstName = first.getString("name");
				String imageString = first.optString("image");
				if (null != imageString) {
					String[] tempArray = imageString.split(",");
					if (null != tempArray && tempArray.length > 0)
						summary.firstImage = tempArray[0];
				}
			}
			return summary;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads splash clips from a "warehouses" array, whose details here are JSON object text, not
	 * the two-string array of parseWarehouses.
	 */
	public static List<SplashInfo> parseClips(String json) {
		List<SplashInfo> result = null;
		if (null == json)
			return result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			result = new ArrayList<SplashInfo>();
			JSONArray clips = jsonObject.getJSONArray("warehouses");
			if (null != clips) {
				for (int i = 0; i < clips.length(); ++i) {
					JSONObject item = clips.getJSONObject(i);
					if (null == item)
						continue;
					SplashInfo clipInfo = new SplashInfo();
					clipInfo.id = item.getInt("id");
					String details = item.getString("details");
					// An entry with empty details is skipped; any other entry is added, and
					// invalid details text makes the whole result null.
					if (null != details && details.length() > 0) {
						JSONObject detail = new JSONObject(details);
						// duration, starttime and endtime are required; a duration of 2.5 becomes
						// 2500 and 1.2345 becomes 1235 after rounding.
						if (null != detail) {
							// duration is given in seconds, stored in milliseconds
							clipInfo.duration = Math.round(detail
									.getDouble("duration") * 1000);
							clipInfo.startTime = detail.getLong("starttime");
							clipInfo.endTime = detail.getLong("endtime");

							String imageString = detail.optString(
									"image_android");
							// An empty "image_android" leaves image unset; otherwise only the part
							// before the first comma is kept.
							if (null != imageString && imageString.length() > 0) {
								String[] tempArray = imageString.split(",");
								if (null != tempArray && tempArray.length > 0)
									clipInfo.image = tempArray[0];
							}
						}
						result.add(clipInfo);
					}
				}
				// An empty "warehouses" array gives an empty list; a missing one gives null.
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
