/*
 * Maps one stored chat message to the LocalMessage table through ORMLite annotations. Each row
 * holds its talk and talk message ids, content, time, sender id, name and icon, and an integer
 * status. ORMLite reads and writes the fields directly, and the getters and setters only expose
 * them to callers. No method here holds any logic or check, so every value a caller sets is stored
 * exactly as given.
 */
package com.selnolio.zanzan.data.dbContent;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "LocalMessage")
public class LocalMessage {


    /**
     * The database generates this id on insert and ORMLite writes it back into the object. Before
     * that it holds -1.
     */
    @DatabaseField(generatedId = true)
    private int id = -1;

    /**
     * Indexed so that queries filtering by talk avoid a full table scan.
     */
    @DatabaseField(index = true)
    private long talkId;

    @DatabaseField
    private long talkMessageId;

    @DatabaseField
    private String messageContent;

    @DatabaseField
    private long messageTime;

    @DatabaseField
    private long userId;

    @DatabaseField
    private String userName;

    @DatabaseField
    private String userIcon;

    @DatabaseField
    private int status;


    public int getId() {
        return id;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTalkId() {
        return talkId;
    }

    public long getTalkMessageId() {
        return talkMessageId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalkId(long talkId) {
        this.talkId = talkId;
    }

    public void setTalkMessageId(long talkMessageId) {
        this.talkMessageId = talkMessageId;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
