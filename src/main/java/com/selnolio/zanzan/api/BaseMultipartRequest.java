/*
 * Builds a signed multipart POST request for Volley. The constructor adds fixed client fields to
 * params, lets the subclass add its body parts through addBodyParts, then appends a token part
 * computed over params and extraParams. Volley later calls getBody, which builds and serializes
 * the entity, and getBodyContentType, which reads the boundary-bearing type from that same entity.
 * The reply body is decoded to a string and handed to onResult, which forwards it to the listener.
 */
package com.selnolio.zanzan.api;

import com.android.volley.VolleyLog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public abstract class BaseMultipartRequest extends Request {

	protected final Response.Listener<String> listener;
	protected final List<String> keys;
	protected final Map<String, String> params;
    protected final Map<String, String> extraParams;
	protected static final ContentType TEXT_CONTENT_TYPE = ContentType.create(
            "text/plain", MIME.UTF8_CHARSET);

    protected static final ContentType JSON_CONTENT_TYPE  = ContentType.create(
            "application/json", MIME.UTF8_CHARSET);

    protected HttpEntity entity;

	/**
	 * Parts are added from the constructor onward; getBody turns them into entity.
	 */
	protected MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
	
	public BaseMultipartRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, 
			List<String> keys,Map<String, String> params,
            Map<String, String> extraParams) {
		super(Request.Method.POST, url, errorListener);
		this.listener = listener;
		this.keys = keys;
		this.params = params;
        this.extraParams = extraParams;
		// params is written here, so it must be non-null and mutable. These entries go in before
		// addBodyParts runs, so a subclass that copies params sends them too.
		params.put("os", "android");
		params.put("version", ApiConfig.version);
		params.put("uuid", CommonUtils.getOrCreateUuid());
		params.put("channel", "zanzan");
		String loginKey = UserHelper.loadUserInfo().loginKey;
		// Without a login key the field is left out entirely rather than sent empty.
		if(loginKey != null){
			params.put("loginkey",loginKey);
		}

		entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		
		// Uses a 10000 ms timeout, zero retries and a backoff multiplier of 1.0, so the request is
		// attempted once.
		setRetryPolicy(new DefaultRetryPolicy(10000,0,1.0f));
		
		// These run inside the superclass constructor, before subclass fields are initialized, so
		// addBodyParts may use only what this class has already set. The token comes last, once
		// params holds its final entries.
		addBodyParts();
		addToken();
	}

	// Signs all parameters, sorted by key, and adds the result as the "token" part.
	private void addToken(){
		String appKey = "YOUR_APP_SIGN_KEY";
        String presignStr = CommonUtils.md5Hex(appKey + params.get("uuid"));
        // Chains three MD5 hashes over the app key and the uuid, version and os values that the
        // constructor just stored.
        String signStr = CommonUtils.md5Hex(CommonUtils.md5Hex(params.get("version") + presignStr) + params.get("os"));
        Map<String, String> tempMap = new HashMap<String, String>();
        if (params != null) {
            // A key present in both maps keeps its extraParams value.
            tempMap.putAll(params);
        }
        if (extraParams != null) {
            tempMap.putAll(extraParams);
        }
        List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(tempMap.entrySet());
        // Sorting by key makes the signature independent of map order; for example, {os=android,
        // channel=zanzan} concatenates to "channelzanzanosandroid".
        Collections.sort(infoIds, new EntryKeyComparator());
        StringBuilder signMsg = new StringBuilder();
        if (infoIds != null) {
            for (int i = 0; i < infoIds.size(); i++) {
                signMsg.append(infoIds.get(i).getKey()).append(infoIds.get(i).getValue());
            }
        }
        String token = CommonUtils.md5Hex(signMsg.toString() + signStr);
        entityBuilder.addTextBody("token", token, TEXT_CONTENT_TYPE);
	}

	protected abstract void addBodyParts();
	
	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data,
					com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform default charset when the header names one that Java does
			// not support.
			parsed = new String(response.data);
		}
		return Response.success(parsed,
				com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(Object response) {
		// The cast is needed because the raw Request type delivers Object.
		onResult((String)response);
	}

	/**
	 * This is an overridable hook; by default it only forwards the string to the listener.
	 */
	protected void onResult(String response) {

		listener.onResponse(response);
	}

	@Override
	public String getBodyContentType() {
		// entity is assigned only in getBody, so this relies on getBody having been called first.
		return entity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// The entity is rebuilt from the builder on every call.
			entity = entityBuilder.build();
			entity.writeTo(bos);
		} catch (IOException e) {
			// On failure, the bytes written so far, possibly none, are still returned.
			VolleyLog.e("IOException writing to ByteArrayOutputStream");
		}
		return bos.toByteArray();
	}

}
