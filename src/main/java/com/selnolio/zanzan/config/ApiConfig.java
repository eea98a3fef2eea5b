package com.selnolio.zanzan.config;

/**
 * Server address and the version fields sent with every request.
 */
public class ApiConfig {

    /**
     * Root of every API path, without a trailing slash. Read from the system property
     * "zanzan.baseUrl"; tests and the start point it at the backend stand-in.
     */
    public static String baseUrl = System.getProperty("zanzan.baseUrl", "http://127.0.0.1:8089");

    /**
     * App version sent as the "version" field and used in the request signature.
     */
    public static String version = "1.0";

    /**
     * Distribution channel name.
     */
    public static String channel = "zanzan";
}
