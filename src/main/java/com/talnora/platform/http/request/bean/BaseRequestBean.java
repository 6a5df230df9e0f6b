package com.talnora.platform.http.request.bean;

/**
 * Base of the platform's page requests.
 */
public class BaseRequestBean {
}
