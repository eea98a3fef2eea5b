package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's command result, under the short name its callers use.

import java.util.List;

/**
 * The result of a push command such as "register".
 */
public class g {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public g(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    /** The command name. */
    public String a() {
        return command;
    }

    /** The command's arguments. */
    public List<String> b() {
        return arguments;
    }

    /** 0 on success. */
    public long c() {
        return resultCode;
    }
}
