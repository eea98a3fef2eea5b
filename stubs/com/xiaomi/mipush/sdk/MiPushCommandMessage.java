package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's command result.

import java.util.List;

/**
 * The result of a push command such as "register".
 */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    /** The command name. */
    public String getCommand() {
        return command;
    }

    /** The command's arguments. */
    public List<String> getCommandArguments() {
        return arguments;
    }

    /** 0 on success. */
    public long getResultCode() {
        return resultCode;
    }
}
