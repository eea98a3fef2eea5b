/*
 * Keeps three string maps of contact data in static fields and mirrors them to JSON text files in
 * internal storage. init loads each map from its own file through CommonUtils. Each mutator then
 * rewrites all three files through saveAll, which uses the context stored by init, so init must
 * run first. A fourth map keyed by long id is created in init but is not written by saveAll.
 */
package com.selnolio.zanzan;

import android.content.Context;

import com.selnolio.zanzan.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class ContactCache {

	private static Context appContext;
	
	private static Map<String, String> lastUpdateContacts = null;
	private static Map<String, String> contacts = null;
	private static Map<String, String> noteNames = null;
	private static Map<Long, String> nameById = null;

	/**
	 * Note names are keyed by the decimal string of the uid, so 42 is looked up as "42". Returns
	 * null before init or after clear.
	 */
	public static String getNoteName(long uid) {
		return noteNames != null ? noteNames.get(String.valueOf(uid)) : null;
	}

	
	public static void saveAll() {
		String json = CommonUtils.mapToJsonArray(lastUpdateContacts);
		CommonUtils.saveTextToFile(appContext,"last_update_contact.cache", json);
		json = CommonUtils.mapToJsonArray(contacts);
		CommonUtils.saveTextToFile(appContext,"contact.cache", json);
		json = CommonUtils.mapToJsonArray(noteNames);
		CommonUtils.saveTextToFile(appContext,"note_name.cache", json);
	}
	
	public static void putNoteName(long uid, String name) {
		// Creates the map on demand, because clear leaves it null.
		if (noteNames == null) {
			noteNames = new HashMap<String, String>();
		}
		noteNames.put(String.valueOf(uid), name);
		saveAll();
	}

	public static void init(Context applicationContext) {
		// Only the first non-null context is kept. Later calls reuse it but still reload every map
		// from disk, replacing what is in memory.
		if(applicationContext!=null && appContext==null)
			appContext = applicationContext;
		
		String json = CommonUtils.readInternalFile(appContext, "last_update_contact.cache");
		lastUpdateContacts = CommonUtils.jsonToMap(json);
		json = CommonUtils.readInternalFile(appContext, "contact.cache");
		contacts = CommonUtils.jsonToMap(json);
		json = CommonUtils.readInternalFile(appContext, "note_name.cache");
		noteNames = CommonUtils.jsonToMap(json);
		nameById = new HashMap<Long, String>();
	}

	public static void setNoteNames(Map<String, String> newNoteNames) {
		noteNames = newNoteNames;
		saveAll();
	}

	/**
	 * Nulls every map first and only then saves, so all three files are rewritten from null maps.
	 */
	public static void clear() {
		lastUpdateContacts = null;
		contacts = null;
		noteNames = null;
		nameById = null;
		saveAll();
	}
}
