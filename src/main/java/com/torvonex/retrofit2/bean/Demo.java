package com.torvonex.retrofit2.bean;

/**
 * Result type of the sample methods in ApiService; nothing calls them.
 */
public class Demo {
}
