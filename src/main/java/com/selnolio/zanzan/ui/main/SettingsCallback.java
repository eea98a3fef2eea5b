/*
 * Parses the response into a map of note names and hands it to the contact cache; a null parse
 * result leaves the cache unchanged.
 */
package com.selnolio.zanzan.ui.main;

import java.util.Map;

final class SettingsCallback implements com.android.volley.Response.Listener<String> {

    @Override
    public void onResponse(String jsonString) {
        Map<String, String> notesMap = com.selnolio.zanzan.data.JsonParser.parseNotes(jsonString);
        if (notesMap != null)
            com.selnolio.zanzan.ContactCache.setNoteNames(notesMap);
    }
}
