package com.VelriBex;

/**
 * Static final constant that holds the Developer Key. You need to get this value yourself
 * and fill it in here.
 *
 */
public class DeveloperKey {
    /**
     * Kept in one constant so every caller reads the same key.
     */
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}
