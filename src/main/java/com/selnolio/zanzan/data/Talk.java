/*
 * Mutable holder for one talk. participants stays null until set, and talkId and id are separate
 * long fields.
 */
package com.selnolio.zanzan.data;

import java.util.List;

/**
 * A talk in the talk list, as JsonParser.parseTalks reads it.
 */
public class Talk {
    public long talkId;
    public int newCount;
    public long time;
    public long lastTime;
    public int status;
    public String lastMessage;
    public List<TalkParticipant> participants;

    public long id;
}
