/*
 * Sends every entry of params as a UTF-8 text part. Because it passes no keys or extraParams, the
 * token covers only params, including the client fields the base constructor inserts.
 */
package com.selnolio.zanzan.api;

import com.android.volley.Response;

import java.util.Map;

public class MapMultipartRequest extends BaseMultipartRequest {

	public MapMultipartRequest(String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			Map<String, String> params) {
		super(url, listener, errorListener, null, params, null);

    }

	@Override
	protected void addBodyParts() {
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				entityBuilder.addTextBody(entry.getKey(),
						entry.getValue(), TEXT_CONTENT_TYPE);
			}
		}
	}

}
