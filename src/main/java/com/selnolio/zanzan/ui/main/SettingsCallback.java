package com.selnolio.zanzan.ui.main;

import java.util.Map;

/**
 * Loads parsed notes into ContactCache. A null parse result leaves the cache unchanged.
 */
final class SettingsCallback implements com.a.a.v<String> {

    @Override
    public void a(String jsonString) {
        Map<String, String> notesMap = com.selnolio.zanzan.data.JsonParser.parseNotes(jsonString);
        if (notesMap != null)
            com.selnolio.zanzan.ContactCache.setNoteNames(notesMap);
    }
}
